package com.callenix.otherapp.play.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.library.DFImage;
import com.callenix.otherapp.R;
import com.callenix.otherapp.play.bean.EvaluationList;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.List;

/**
 * Shows one evaluation per row using item_detail_list. The list is kept by reference rather than
 * copied, so callers change it in place and then notify the adapter.
 */
public class DetailListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<EvaluationList.DataBean> evaluations;

    public DetailListAdapter(Context context, List<EvaluationList.DataBean> evaluations) {
        this.context = context;
        this.evaluations = evaluations;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns EvaluationViewHolder; there
        // is a single view type.
        bindItemViewHolder((EvaluationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public EvaluationViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_list, parent, false);
        return new EvaluationViewHolder(view);
    }

    public void bindItemViewHolder(EvaluationViewHolder holder, int position) {
        EvaluationList.DataBean evaluation = evaluations.get(position);
        holder.name.setText(evaluation.nickname);
        holder.content.setText(evaluation.appraiseContent);
        holder.date.setText(evaluation.addTime);
        // score comes from the JSON field "scoring" and sets how many stars are selected.
        holder.ratingBar.setCountSelected(evaluation.scoring);
        DFImage.getInstance().displayCircleImg(holder.avatar, evaluation.avatar);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return evaluations == null ? 0 : evaluations.size();
    }

    class EvaluationViewHolder extends RecyclerView.ViewHolder {
        public EvaluationViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            date = itemView.findViewById(R.id.date);
            ratingBar = itemView.findViewById(R.id.ratingBar);
        }

        ImageView avatar;
        TextView name;
        TextView content;
        TextView date;
        XLHRatingBar ratingBar;


    }
}
