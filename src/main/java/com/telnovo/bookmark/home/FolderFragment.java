/*
 * Fragment with one RecyclerView field, set by FolderFragment_ViewBinding.
 */
package com.telnovo.bookmark.home;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class FolderFragment extends Fragment {
    RecyclerView recyclerView;
}
