/*
 * Holds one article record: counters, flags, titles, content, timestamps and a nested MediaInfo of
 * media strings. Fields are public and each camelCase accessor reads or writes its snake_case
 * field directly, except getThumbnail, which routes the stored value through
 * DataFormatUtils.getImageUrl. Time fields differ in type, with create_time and published_time as
 * Strings and delete_time and update_time as ints, so code comparing times must handle each form.
 * MediaInfo also has a thumbnail, but its getter returns it unchanged, so the two thumbnails read
 * differently.
 */
package app.api.response;

import app.util.DataFormatUtils;

public class Post {
    public int    comment_count;//评论数量
    public int    comment_status;//评论状态
    /**
     * create_time and published_time are Strings, returned as stored with no date parsing, unlike
     * the int update_time and delete_time.
     */
    public String create_time;//创建时间
    public int    delete_time;//删除时间
    /**
     * id is a String, while user_id, parent_id and post_category_id are ints, so matching id
     * against parent_id needs a conversion.
     */
    public String id;
    public int    is_top;//是否置顶
    public int    list_order;

    public int    post_category_id;//文章分类id
    public int    post_favorites;//收藏数
    public int    post_format;//扩展属性
    public int    post_hits;//访问数
    public String post_keywords;//seo keywords字段
    public int    post_like;//点赞数
    public String post_source;//文章来源
    public int    post_status;//文章状态
    public String post_title;//文章标题
    public int    post_type;//文章类型
    public String published_time;//发布时间
    public int    recommended;//是否推荐
    /**
     * thumbnail holds the raw stored value; only getThumbnail applies the image URL step, so code
     * reading this field directly sees no change.
     */
    public String thumbnail;

    public String post_excerpt;//文章摘要

    public String post_content;//内容

    /**
     * post_content_filtered is typed Object, so getPostContentFiltered returns whatever was set
     * and a caller checks the runtime type before casting.
     */
    public Object post_content_filtered;
    public int    parent_id;//父级id
    /**
     * category_id is a String kept apart from the int post_category_id; setting one never updates
     * the other, so the two can disagree.
     */
    public String category_id;

    /**
     * update_time and user_id are ints, so each holds only values within int range.
     */
    public int update_time;//更新时间
    public int user_id;//文章作者

    public int getUpdateTime() {return update_time;}

    public int getUserId() {return user_id;}

    /**
     * more is null until setMore is called or the field is assigned, so callers check it before
     * reading audio, video or template.
     */
    public Post.MediaInfo more;

    public int getCommentCount() {return comment_count;}

    public void setCommentCount(int commentCount) {this.comment_count = commentCount;}

    public int getCommentStatus() {return comment_status;}

    public void setCommentStatus(int commentStatus) {this.comment_status = commentStatus;}

    public void setId(String id) {this.id = id;}

    public void setIsTop(int isTop) {this.is_top = isTop;}

    public int getDeleteTime() {return delete_time;}

    public String getId() {return id;}

    public int getIsTop() {return is_top;}

    public void setPostFavorites(int postFavorites) {this.post_favorites = postFavorites;}

    public void setPostFormat(int postFormat) {this.post_format = postFormat;}

    public int getParentId() {return parent_id;}

    public void setPostLike(int postLike) {this.post_like = postLike;}

    public void setPostStatus(int postStatus) {this.post_status = postStatus;}

    public void setPostType(int postType) {this.post_type = postType;}

    public void setRecommended(int recommended) {this.recommended = recommended;}

    public int getPostFavorites() {return post_favorites;}

    public int getPostFormat() {return post_format;}

    public int getPostHits() {return post_hits;}

    public String getPostKeywords() {return post_keywords;}

    public int getPostLike() {return post_like;}

    public String getPostSource() {return post_source;}

    public int getPostStatus() {return post_status;}

    public String getPostTitle() {return post_title;}

    public int getPostType() {return post_type;}

    public String getPublishedTime() {return published_time;}

    public int getRecommended() {return recommended;}

    /**
     * Returns the thumbnail passed through DataFormatUtils.getImageUrl, not the stored value,
     * so setThumbnail followed by getThumbnail need not give back the same string. Read the field
     * for the raw value.
     */
    public String getThumbnail() {
        // The field is passed without a null check, so a null thumbnail goes straight to
        // getImageUrl and that method decides the result.
        return DataFormatUtils.getImageUrl(thumbnail);
    }

    public void setPostContentFiltered(Object postContentFiltered) {this.post_content_filtered = postContentFiltered;}

    public String getCreateTime() {
        return create_time;
    }

    public void setPostExcerpt(String postExcerpt) {this.post_excerpt = postExcerpt;}

    public void setParentId(int parentId) {this.parent_id = parentId;}

    public void setPostSource(String postSource) {this.post_source = postSource;}

    public void setPostTitle(String postTitle) {this.post_title = postTitle;}

    public void setPublishedTime(String publishedTime) {this.published_time = publishedTime;}

    public void setPostHits(int postHits) {this.post_hits = postHits;}

    public int getPostCategoryId() {return post_category_id;}

    public String getPostContent() {return post_content;}

    public Object getPostContentFiltered() {return post_content_filtered;}

    public String getPostExcerpt() {return post_excerpt;}

    public void setUpdateTime(int updateTime) {this.update_time = updateTime;}

    public void setUserId(int userId) {this.user_id = userId;}

    public void setMore(Post.MediaInfo more) {this.more = more;}

    public void setCreateTime(String create_time) {this.create_time = create_time;}

    public void setDeleteTime(int delete_time) {this.delete_time = delete_time;}

    public void setPostContent(String post_content) {this.post_content = post_content;}

    public void setListOrder(int list_order) {this.list_order = list_order;}

    public void setPostKeywords(String post_keywords) {this.post_keywords = post_keywords;}

    public void setPostCategoryId(int post_category_id) {this.post_category_id = post_category_id;}

    public int getListOrder() {return list_order;}

    public Post.MediaInfo getMore() {return more;}

    public void setThumbnail(String thumbnail) {this.thumbnail = thumbnail;}

    public String getCategoryId() {
        return category_id;
    }

    public void setCategoryId(String category_id) {
        this.category_id = category_id;
    }

    /**
     * MediaInfo holds four Strings; none of its getters calls DataFormatUtils, so its thumbnail,
     * audio, video and template come back exactly as stored.
     */
    public static class MediaInfo {
        public String thumbnail;
        public String audio;
        public String video;
        public String template;

        public String getAudio() {return audio;}

        public String getTemplate() {return template;}

        public String getThumbnail() {return thumbnail;}

        public String getVideo() {return video;}

        public void setAudio(String audio) {this.audio = audio;}

        public void setTemplate(String template) {this.template = template;}

        public void setThumbnail(String thumbnail) {this.thumbnail = thumbnail;}

        public void setVideo(String video) {this.video = video;}
    }

}
