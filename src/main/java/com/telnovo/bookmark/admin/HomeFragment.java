/*
 * Fragment holding a RecyclerView field that ButterKnife's binding class fills.
 */
package com.telnovo.bookmark.admin;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class HomeFragment extends Fragment {
    RecyclerView recyclerView;
}
