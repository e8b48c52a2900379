package com.callenix.zuhaowan.bean;

import android.text.TextUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectCircleBean extends ListPageBean<CollectCircleBean.ListEntity> {
    /**
     * One collected circle post. getItemType picks its layout in CollectCircleAdapter: 0 to 4 for a post of its own, 10 to 15 for a repost (15 when the reposted post was deleted).
     */
    public static class ListEntity implements MultiItemEntity {
        @SerializedName("id")
        private String id;
        @SerializedName("uid")
        private String uid;
        @SerializedName("qid")
        private String qid;
        @SerializedName("gname")
        private String gname;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("addtime")
        private String addtime;
        @SerializedName("content")
        private String content;
        @SerializedName("note_title")
        private String noteTitle;
        @SerializedName("note_type")
        private String noteType;
        @SerializedName("comment_num")
        private String commentNum;
        @SerializedName("praise_num")
        private int praiseNum;
        @SerializedName("forwarding_num")
        private String forwardingNum;
        @SerializedName("isPraise")
        private int isPraise;
        @SerializedName("is_follow")
        private String isFollow;
        @SerializedName("pic")
        private List<String> pic;
        @SerializedName("video")
        private String video;
        @SerializedName("video_img")
        private String videoImg;
        @SerializedName("shareLink")
        private String shareLink;
        @SerializedName("source_node")
        private SourceNodeEntity source_node;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public String getQid() {
            return qid;
        }

        public String getGname() {
            return gname;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public void setNoteTitle(String noteTitle) {
            this.noteTitle = noteTitle;
        }

        public String getNoteType() {
            return noteType;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public String getForwardingNum() {
            return forwardingNum;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public List<String> getPic() {
            return pic;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getShareLink() {
            return shareLink;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public SourceNodeEntity getSource_node() {
            return source_node;
        }

        @Override
        public int getItemType() {
            if (source_node == null) {
                return typeOf(noteType, video, pic);
            }
            if ("2".equals(source_node.status)) {
                return 15;
            }
            return 10 + typeOf(source_node.note_type, source_node.video, source_node.pics_arr);
        }

        /**
         * Note type "1": 2 with a video, 0 with pictures, 1 with neither; any other note type: 4
         * with pictures, 3 without.
         */
        static int typeOf(String noteType, String video, List<String> pics) {
            boolean hasPics = pics != null && pics.size() > 0;
            if ("1".equals(noteType)) {
                if (!TextUtils.isEmpty(video)) {
                    return 2;
                }
                return hasPics ? 0 : 1;
            }
            return hasPics ? 4 : 3;
        }

        /**
         * The reposted post inside a repost; status "2" means it was deleted (del_remark says why).
         */
        public static class SourceNodeEntity {
            @SerializedName("id")
            private String id;
            @SerializedName("uid")
            private String uid;
            @SerializedName("nickName")
            private String nickName;
            @SerializedName("content")
            private String content;
            @SerializedName("note_title")
            private String note_title;
            private String note_type;
            @SerializedName("status")
            private String status;
            @SerializedName("del_remark")
            private String del_remark;
            @SerializedName("video")
            private String video;
            @SerializedName("video_img")
            private String video_img;
            @SerializedName("pics_arr")
            private List<String> pics_arr;
            @SerializedName("shareLink")
            private String shareLink;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }

            public String getNote_title() {
                return note_title;
            }

            public String getStatus() {
                return status;
            }

            public String getDel_remark() {
                return del_remark;
            }

            public String getVideo() {
                return video;
            }

            public String getVideo_img() {
                return video_img;
            }

            public List<String> getPics_arr() {
                return pics_arr;
            }

            public String getShareLink() {
                return shareLink;
            }

            public int getItemType() {
                return ListEntity.typeOf(note_type, video, pics_arr);
            }
        }
    }
}
