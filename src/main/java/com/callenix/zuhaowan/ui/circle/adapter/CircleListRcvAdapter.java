/*
 * Binds each circle post row of a RecyclerView. onCreate inflates the row layout into a ViewHolder
 * that caches its views, and onBind fills that holder from the GameCircleBean held by the
 * BaseItem. For each row it picks the badges, the avatar, the like and follow state, and either an
 * image grid, a video player or neither. It also builds the post text with a tappable game tag and
 * a tappable body. Each tap goes to the listener registered through the matching On...Click
 * setter, with the position captured at bind time; a tap whose listener is unset does nothing, and
 * canGameClick and canAttention, fixed at construction, decide whether the tag is tappable and
 * whether a follow button can appear.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.callenix.library.DFImage;
import com.callenix.library.utils.NetUtils;
import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.appinit.DialogConfig;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.LinkMovementMethodOverride;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.CircleImageView;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseRecyclerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import io.github.rockerhieu.emojicon.EmojiconTextView;

/**
 * The listener fields are read inside the click handlers only when a tap happens, so listeners can
 * be registered before or after rows are bound.
 */
public class CircleListRcvAdapter extends BaseRecyclerAdapter {
	/**
	 * Each method starts by asking PatchProxy with this hook; when the result reports the call as
	 * supported, the method returns at once (or returns the proxy's result) and skips its own
	 * body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private OnCircleGameListener onCircleGameListener;
	private OnMessageClickListener onMessageClickListener;
	private OnCommentClickListener onCommentClickListener;
	private OnAttentionClickListener onAttentionClickListener;
	private OnLikeClickListener onLikeClickListener;
	private OnPicItemClickListener onPicItemClickListener;
	private OnDeleteClickListener onDeleteClickListener;
	private OnUserClickListener onUserClickListener;
	/**
	 * Defaults to true, so the two-argument constructor leaves the game tag in the post text
	 * tappable.
	 */
	private boolean canGameClick = true;
	/**
	 * Defaults to false, so rows built through the two-argument constructor never show the follow
	 * button.
	 */
	private boolean canAttention = false;//是否显示关注
	private FragmentManager fragmentManager;
	/**
	 * Used for resources, avatar and cover loading, the video controller, the dialog, the toast
	 * and row inflation.
	 */
	private Context context;


	/**
	 * Leaves canGameClick at true and canAttention at false.
	 */
	public CircleListRcvAdapter(Context context, FragmentManager fragmentManager) {
		this.context = context;
		this.fragmentManager = fragmentManager;
	}

	/**
	 * Stores the follow listener, replacing any earlier one; each On...Click setter below works
	 * the same way for its own tap target, and passing null makes that tap do nothing.
	 */
	public void OnAttentionClick(OnAttentionClickListener onAttentionClickListener) {
		this.onAttentionClickListener = onAttentionClickListener;
	}

	public void OnCircleGameClick(OnCircleGameListener onCircleGameListener) {
		this.onCircleGameListener = onCircleGameListener;
	}

	public void OnCommentClick(OnCommentClickListener onCommentClickListener) {
		this.onCommentClickListener = onCommentClickListener;
	}


	public void OnDeleteClick(OnDeleteClickListener onDeleteClickListener) {
		this.onDeleteClickListener = onDeleteClickListener;
	}

	public void OnLikeClick(OnLikeClickListener onLikeClickListener) {
		this.onLikeClickListener = onLikeClickListener;
	}

	public void OnMessageClick(OnMessageClickListener onMessageClickListener) {
		this.onMessageClickListener = onMessageClickListener;
	}

	public void OnPicItemClick(OnPicItemClickListener onPicItemClickListener) {
		this.onPicItemClickListener = onPicItemClickListener;
	}

	public void OnUserClick(OnUserClickListener onUserClickListener) {
		this.onUserClickListener = onUserClickListener;
	}

	/**
	 * Lets the caller turn game-tag taps off and the follow button on for every row of this
	 * adapter.
	 */
	public CircleListRcvAdapter(Context context, boolean canGameClick, boolean canAttention, FragmentManager fragmentManager) {
		this.context = context;
		this.canGameClick = canGameClick;
		this.canAttention = canAttention;
		this.fragmentManager = fragmentManager;
	}

	/**
	 * Holds one row's views, looked up once when the row is inflated so later binds of the
	 * recycled row do no view lookups.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public CircleImageView iv_circle_head;
		public ImageView iv_circle_hot;
		public ImageView iv_user_type;
		public ImageView iv_delete;
		public EmojiconTextView tv_circle_message;
		public MyGridView gv_img;//图片
		public NiceVideoPlayer videoplayer1;
		public TextView tv_time_left;
		public TextView tv_like;
		public TextView tv_comment;
		public RelativeLayout ll_circle_usermsg;
		public TextView tv_circle_attention;
		public TextView tv_circle_username;


		public ViewHolder(View convertView) {
			super(convertView);
			iv_circle_hot = (ImageView) convertView.findViewById(R.id.iv_circle_hot);
			iv_circle_head = (CircleImageView) convertView.findViewById(R.id.iv_circle_head);
			ll_circle_usermsg = (RelativeLayout) convertView.findViewById(R.id.ll_circle_usermsg);
			tv_circle_username = (TextView) convertView.findViewById(R.id.tv_circle_username);
			iv_user_type = (ImageView) convertView.findViewById(R.id.iv_user_type);
			tv_circle_attention = (TextView) convertView.findViewById(R.id.tv_circle_attention);
			tv_circle_message = (EmojiconTextView) convertView.findViewById(R.id.tv_circle_message);
			gv_img = (MyGridView) convertView.findViewById(R.id.gv_img);
			videoplayer1 = (NiceVideoPlayer) convertView.findViewById(R.id.videoplayer1);
			tv_time_left = (TextView) convertView.findViewById(R.id.tv_time_left);
			tv_like = (TextView) convertView.findViewById(R.id.tv_like);
			tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
			iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
		}
	}

	/**
	 * Each listener below receives the adapter position that was captured when the row was bound.
	 */
	public interface OnCircleGameListener {
		public void onCircleGameClick(int position);
	}

	public interface OnMessageClickListener {
		public void onMessageClick(int position);
	}

	public interface OnAttentionClickListener {
		public void onAttentionClick(int position);
	}

	public interface OnCommentClickListener {
		public void onCommentClickListener(int position);
	}

	public interface OnLikeClickListener {
		public void onLikeClickListener(int position);
	}

	/**
	 * position is the post's row; graPostion is the index of the tapped picture inside that post's
	 * grid.
	 */
	public interface OnPicItemClickListener {
		public void onPicItemClick(int position, int graPostion);
	}

	public interface OnDeleteClickListener {
		public void onDeleteClickListener(int position);
	}

	public interface OnUserClickListener {
		public void onUserClick(int position);
	}

	/**
	 * Holders are recycled, so every optional view gets its visibility set on each path here; a
	 * view left untouched would keep the state of the post previously bound to this holder.
	 */
	@Override
	public void onBind(RecyclerView.ViewHolder holder, final int position, BaseItem item) {
		if (PatchProxy.proxy(new Object[]{holder, new Integer(position), item}, this, changeQuickRedirect, false, 2790, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, BaseItem.class}, Void.TYPE).isSupported) {
			return;
		}
		final ViewHolder holder1 = (ViewHolder) holder;
		final GameCircleBean data = (GameCircleBean) item.getData();
		// The current user's id from shared preferences decides below whether this row shows the
		// delete icon or may show the follow button.
		String userid = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
		if ("1".equals(data.getIs_gf())) {
			holder1.iv_user_type.setVisibility(View.VISIBLE);
		} else {
			holder1.iv_user_type.setVisibility(View.GONE);
		}
		// Hot wins over new: a post flagged both shows only the hot badge. INVISIBLE rather than
		// GONE keeps the badge's space, so the row layout does not shift.
		if ("1".equals(data.getIs_hot())) {
			holder1.iv_circle_hot.setVisibility(View.VISIBLE);
			holder1.iv_circle_hot.setImageResource(R.mipmap.icon_circlehot);
		} else if (data.getIs_new()) {
			holder1.iv_circle_hot.setVisibility(View.VISIBLE);
			holder1.iv_circle_hot.setImageResource(R.mipmap.icon_circlenew);
		} else {
			holder1.iv_circle_hot.setVisibility(View.INVISIBLE);
		}
		// Anonymous posts show the default portrait instead of loading the avatar; the same
		// portrait also serves as the loading and error image.
		if ("1".equals(data.getAnonymous())) {
			holder1.iv_circle_head.setImageResource(R.mipmap.portrait_user);
		} else {
			DFImage.getInstance().display(holder1.iv_circle_head, data.getAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
		}
		holder1.tv_circle_username.setText(data.getJkx_userid());
		// Concatenating with "" turns the number into text, so a count of 12 is shown as "12".
		holder1.tv_like.setText(data.getPraise_num() + "");
		if (data.getIs_praise()) {
			holder1.tv_like.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_praised), null, null, null);
		} else {
			holder1.tv_like.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_unpraised), null, null, null);
		}
		holder1.tv_comment.setText(data.getComment_num());
		holder1.tv_time_left.setText(data.getAddtime());
		// Own posts get the delete icon and never the follow button. Another user's post shows the
		// follow button only when canAttention is on, the post is not flagged as writer, and it is
		// not anonymous.
		if (userid.equals(data.getUid())) {
			holder1.iv_delete.setVisibility(View.VISIBLE);
			holder1.tv_circle_attention.setVisibility(View.GONE);
		} else {
			holder1.iv_delete.setVisibility(View.GONE);
			if (canAttention && !data.getIs_writer() && !"1".equals(data.getAnonymous())) {
				holder1.tv_circle_attention.setVisibility(View.VISIBLE);
				// A followed author shows "已关注" in the followed style; otherwise "关注" is shown
				// with the pink outline style.
				if (data.getIs_follow()) {
					holder1.tv_circle_attention.setText("已关注");
					holder1.tv_circle_attention.setTextColor(context.getResources().getColor(R.color.txt_tab_color));
					holder1.tv_circle_attention.setBackgroundResource(R.drawable.button_style_followed);
				} else {
					holder1.tv_circle_attention.setText("关注");
					holder1.tv_circle_attention.setTextColor(context.getResources().getColor(R.color.bg_modular_color));
					holder1.tv_circle_attention.setBackgroundResource(R.drawable.button_style_pink_line);
				}
			} else {
				holder1.tv_circle_attention.setVisibility(View.GONE);
			}
		}
		// Pictures take precedence over video, so a post with both shows only the grid. A new
		// CircleItemImageAdapter is made on each bind for this post's pictures.
		if (data.getPics().size() > 0) {
			holder1.gv_img.setVisibility(View.VISIBLE);
			holder1.videoplayer1.setVisibility(View.GONE);
			CircleItemImageAdapter adapter = new CircleItemImageAdapter(context, data.getPics());
			holder1.gv_img.setAdapter(adapter);
		} else if (!TextUtils.isEmpty(data.getVideo())) {
			holder1.videoplayer1.setVisibility(View.VISIBLE);
			holder1.gv_img.setVisibility(View.GONE);
			holder1.videoplayer1.setPlayerType(111);
			holder1.videoplayer1.setUp(data.getVideo(), null);
			// A fresh controller is built on each bind, shows the default video background until a
			// cover arrives, and is attached to the player at the end of this branch.
			final TxVideoPlayerController controller = new TxVideoPlayerController(context);
			controller.setTitle("");
			controller.findViewById(R.id.image).setBackgroundResource(R.mipmap.bg_video);
			// The cover is loaded only when the post has one; its shape then sets the player's
			// orientation, so a 1280x720 cover has width > height and calls isOrientation(true).
			if (!TextUtils.isEmpty(data.getVideo_img())) {
				Glide.with(context)
						.load(data.getVideo_img())
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.mipmap.bg_video)
						.error(R.mipmap.bg_video)
						.crossFade()
						.into(new SimpleTarget<GlideDrawable>() {
							@Override
							public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
								if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 2800, new Class[]{GlideDrawable.class, GlideAnimation.class}, Void.TYPE).isSupported) {
									return;
								}
								holder1.videoplayer1.isOrientation(resource.getIntrinsicWidth() > resource.getIntrinsicHeight());
								controller.imageView().setImageDrawable(resource);
							}
						});
			}
			controller.findViewById(R.id.share).setVisibility(View.GONE);
			((TextView) controller.findViewById(R.id.length)).setText("");
			// The start button checks the network first: with no network it shows a toast, on
			// Wi-Fi it starts directly, and on any other network it asks for confirmation before
			// starting.
			controller.findViewById(R.id.center_start).setOnClickListener(view -> {
				if (PatchProxy.proxy(new Object[]{holder1, view}, this, changeQuickRedirect, false, 2798, new Class[]{ViewHolder.class, View.class}, Void.TYPE).isSupported) {
					return;
				}
				if (NetUtils.isNetworkAvailable(App._context)) {
					if (!NetUtils.isWifi(App._context)) {
						// Ask before playing over a mobile network
						DialogConfig config = new DialogConfig("温馨提示", "当前非WIFI环境，确定继续播放？", "取消", null, "确定", (dialog, view1) -> {
							if (PatchProxy.proxy(new Object[]{holder1, dialog, view1}, null, changeQuickRedirect, true, 2799, new Class[]{ViewHolder.class, Dialog.class, View.class}, Void.TYPE).isSupported) {
								return;
							}
							// start is called only when the player reports idle, so a confirm on a
							// player in any other state does not start it again.
							if (holder1.videoplayer1.isIdle()) {
								holder1.videoplayer1.start();
							}
							dialog.dismiss();
						});
						DialogUtils.selectDialog(context, config).show();
					} else {
						// Same idle check as in the confirm handler, so repeated taps on Wi-Fi do
						// not call start on a player that is not idle.
						if (holder1.videoplayer1.isIdle()) {
							holder1.videoplayer1.start();
						}
					}
				} else {
					ToastUtils.longToast(context, "请检查网络链接");
				}
			});
			holder1.videoplayer1.setController(controller);
		} else {
			// With no pictures and no video, both media areas are hidden.
			holder1.videoplayer1.setVisibility(View.GONE);
			holder1.gv_img.setVisibility(View.GONE);
		}

		// Builds "#game#  content"; with gname "ABC" this gives "#ABC#  body", where the tag
		// occupies indices 0 to 4, two spaces follow at 5 and 6, and the body starts at index 7.
		String html = "#" + data.getGname() + "#  " + data.getContent();
		final SpannableString spannableString = SpannableString.valueOf(html);
		// The tag span runs from 0 to gname.length()+3 exclusive, so with "ABC" it covers indices
		// 0 to 5 ("#ABC# ", including the first space); it is added only when canGameClick is on.
		if (canGameClick) {
			spannableString.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 2802, new Class[]{View.class}, Void.TYPE).isSupported) {
						return;
					}
					if (onCircleGameListener != null) {
						onCircleGameListener.onCircleGameClick(position);
					}
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 2801, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
						return;
					}
					super.updateDrawState(ds);
					// After the base styling, the tag is drawn red and without the link underline.
					ds.setColor(Color.RED);
					ds.setUnderlineText(false);
				}
			}, 0, data.getGname().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// The body span starts at gname.length()+4, which skips the second space (index 6 for
		// "ABC"), and runs to the end; it is added whether or not canGameClick is on, so the body
		// always reports message taps.
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 2804, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				if (onMessageClickListener != null) {
					onMessageClickListener.onMessageClick(position);
				}
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 2803, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
					return;
				}
				// super applies the link colour and underline; only the underline is then removed,
				// so the body keeps the link colour while the tag is overridden to red.
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}
		}, data.getGname().length() + 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Long posts are cut to three lines ending in an ellipsis.
		holder1.tv_circle_message.setMaxLines(3);
		holder1.tv_circle_message.setEllipsize(TextUtils.TruncateAt.END);
		holder1.tv_circle_message.setText(spannableString);
		holder1.tv_circle_message.setOnTouchListener(new LinkMovementMethodOverride());


		// The avatar and the user-info area both report the same user tap for this row.
		holder1.iv_circle_head.setOnClickListener(view -> {
			if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect, false, 2797, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
				return;
			}
			if (onUserClickListener != null) {
				onUserClickListener.onUserClick(position);
			}
		});

		holder1.ll_circle_usermsg.setOnClickListener(view -> {
			if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect, false, 2796, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
				return;
			}
			if (onUserClickListener != null) {
				onUserClickListener.onUserClick(position);
			}
		});

		holder1.tv_comment.setOnClickListener(view -> {
			if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect, false, 2795, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
				return;
			}
			if (onCommentClickListener != null) {
				onCommentClickListener.onCommentClickListener(position);
			}
		});
		// The follow listener is attached only when follow buttons are enabled and the post is not
		// anonymous.
		if (canAttention && !"1".equals(data.getAnonymous())) {
			holder1.tv_circle_attention.setOnClickListener(view -> {
				if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect, false, 2794, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
					return;
				}
				if (onAttentionClickListener != null) {
					onAttentionClickListener.onAttentionClick(position);
				}
			});
		}

		holder1.tv_like.setOnClickListener(view -> {
			if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect, false, 2793, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
				return;
			}
			if (onLikeClickListener != null) {
				onLikeClickListener.onLikeClickListener(position);
			}
		});

		holder1.iv_delete.setOnClickListener(view -> {
			if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect, false, 2792, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
				return;
			}
			if (onDeleteClickListener != null) {
				onDeleteClickListener.onDeleteClickListener(position);
			}
		});
		// Passes the row position captured at bind time together with the index of the tapped
		// picture in the grid.
		holder1.gv_img.setOnItemClickListener((parent, view, postion, id) -> {
			if (PatchProxy.proxy(new Object[]{position, parent, view, postion, id}, this, changeQuickRedirect, false, 2791, new Class[]{Integer.TYPE, AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			if (onPicItemClickListener != null) {
				onPicItemClickListener.onPicItemClick(position, postion);
			}
		});
	}

	/**
	 * Inflates layout_circle_message with attachToRoot false, because RecyclerView adds the row
	 * itself, then wraps it in a ViewHolder.
	 */
	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2789, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
		if (result.isSupported) {
			return (RecyclerView.ViewHolder) result.result;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.layout_circle_message, parent, false);
		return new ViewHolder(view);
	}
}
