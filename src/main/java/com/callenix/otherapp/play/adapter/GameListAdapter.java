/*
 * RecyclerView adapter that shows a list of game entries with nickname, grade, login status label
 * and a rounded avatar, and reports row taps. At bind time each row's position is stored as its
 * view tag. One shared click listener reads that tag back and passes the position to the
 * registered OnItemClickListener. The list is held by reference and a null list shows as empty.
 */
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
import com.callenix.otherapp.play.bean.GameListBean;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GameListBean.DataBean> games;
    /**
     * Indexed directly by loginStatus: 0 shows empty text, while 1, 2 and 3 show offline, online
     * and taking orders.
     */
    private String[] statuses = {"", "离线", "在线", "接单中"};
    /**
     * Parallel to statuses, with the same index, so loginStatus 2 shows the online label on
     * tv_grade_bg1.
     */
    private int[] backgrounds={R.drawable.tv_grade_bg1,R.drawable.tv_grade_bg3,R.drawable.tv_grade_bg1,R.drawable.tv_grade_bg2};

    public GameListAdapter(Context context, List<GameListBean.DataBean> games) {
        this.context = context;
        this.games = games;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((GameViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public GameViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_list, parent, false);
        // Every inflated row shares one listener, which works only because bindItemViewHolder puts
        // the row position in the tag.
        view.setOnClickListener(itemClickListener);
        return new GameViewHolder(view);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // A missing or non-numeric tag throws here, and the catch drops the click
                // silently.
                int position = Integer.parseInt(v.getTag().toString());
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            } catch (Exception e) {

            }
        }
    };

    public void bindItemViewHolder(GameViewHolder holder, int position) {
        GameListBean.DataBean item = games.get(position);
        holder.name.setText(item.nickname);
        holder.grade.setText(item.grade);
        // Set again on every bind because a recycled view can show a different position.
        holder.itemView.setTag(position);
        try {
            // A loginStatus outside 0 to 3 throws an index exception, which is caught, so the
            // status view keeps the text and background from its previous use.
            holder.loginStatus.setText(statuses[item.loginStatus]);
            holder.loginStatus.setBackgroundResource(backgrounds[item.loginStatus]);
        } catch (Exception e) {

        }
        // Passes the avatar URL and 6 to DFImage's rounded display.
        DFImage.getInstance().displayRoundImg(holder.avatar, item.avatar, 6);
    }

    @Override
    public int getItemCount() {
        return games == null ? 0 : games.size();
    }

    /**
     * Looks up the four child views once per inflated row so binding does not search the layout
     * again.
     */
    class GameViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView grade;
        TextView loginStatus;
        View itemView;

        public GameViewHolder(View view) {
            super(view);
            this.itemView = view;
            avatar = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            grade = view.findViewById(R.id.grade);
            loginStatus = view.findViewById(R.id.login_status);
        }
    }

    /**
     * Gets the tapped row view and the position read from that row's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
