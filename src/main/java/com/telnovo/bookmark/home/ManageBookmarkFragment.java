/*
 * Fragment holding only a recycler view field, which its ButterKnife binding fills.
 */
package com.telnovo.bookmark.home;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class ManageBookmarkFragment extends Fragment {

    RecyclerView recyclerView;
}
