#!/bin/bash
# Run by the build (pom.xml, generate-sources) after the AARs are copied into $1. Unpacks each into a
# folder named after it, puts its classes.jar on the class path (androidx.test:monitor's on the test class path only),
# then compiles the app's resources with the libraries' in one aapt run: R for the app and for each
# library package, and target/resources.ap_, the resource package Robolectric loads.
set -euo pipefail
aars=$(cd "$1" && pwd)
mkdir -p "$2/classes" "$2/test-classes" "$2/generated-sources/r"
target=$(cd "$2" && pwd)
base=$(cd "$(dirname "$0")" && pwd)

res=()
packages=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
    fi
    if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.extracted" ]; then
        if [ "$name" = monitor ]; then out=$target/test-classes; else out=$target/classes; fi
        (cd "$out" && jar xf "$dir/classes.jar")
        touch "$dir/.extracted"
    fi
    package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # The old support library is there for Glide 3's classes; its resources would clash with AndroidX's.
    case $package in android.support.*) continue ;; esac
    packages+=("$package")
    if [ -d "$dir/res" ]; then
        # aapt 1 refuses <id name="x"/>; the same declaration as an item it takes.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec \
            sed -i -E 's#<id name="([^"]+)"( ?/>|></id>)#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" \
    -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"
