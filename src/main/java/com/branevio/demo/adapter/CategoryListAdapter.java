/*
 * Category chips over a list the caller owns. The selected flag lives on each Category, so a chip
 * keeps its state through scrolling and rebinding. A tap sets exactly one flag, redraws the list
 * and then passes the tapped category's id to the listener.
 */
package com.branevio.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branevio.demo.listener.CategoryClickListener;
import com.branevio.demo.model.category.Category;
import com.branevio.demo.utils.PrefsHelper;
import com.vizo.photovideomaker.videostatusmaker.R;

import java.util.List;

/**
 * The category chips; a tap marks that one selected and hands its id to the listener.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryHolder> {
    private final List<Category> categories;
    private final Context context;
    private final CategoryClickListener listener;

    public CategoryListAdapter(List<Category> categories, Context context, CategoryClickListener listener, PrefsHelper prefs) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        final Category category = categories.get(position);
        holder.txtName.setText(category.name);
        // State comes from the model, so recycled rows show the right chip.
        holder.txtName.setSelected(category.selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by identity: with chips A, B and C and A selected, tapping C leaves
                // only C true.
                for (Category c : categories) {
                    c.selected = c == category;
                }
                // A full redraw, because the previous chip and the tapped chip both change.
                notifyDataSetChanged();
                listener.onCategoryClick(category.id);
            }
        });
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView txtName;

        CategoryHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_name);
        }
    }
}
