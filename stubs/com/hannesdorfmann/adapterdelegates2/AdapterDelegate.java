// Stand-in for AdapterDelegates 2 (com.hannesdorfmann.adapterdelegates2) on the androidx RecyclerView: a small working replacement.
package com.hannesdorfmann.adapterdelegates2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Handles one kind of row of a RecyclerView: says which items it takes, makes their holders and
 * binds them.
 *
 * @param <T> the type of the adapter's data set
 */
public interface AdapterDelegate<T> {

    boolean isForViewType(@NonNull T items, int position);

    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder);
}
