/*
 * Plain holder of string fields for one promotional entry: advname, link, linkType, showType, img,
 * thumb, url, goodsId, bannerId, wxLink and images. It has getters and setters only, with no
 * validation or defaults, so every field is null until it is set.
 */
package com.example.nyapp.activity.main;

public class CuesEntity {
    private String advname;
    /**
     * Every field except advname is package-private, so classes in com.example.nyapp.activity.main
     * can read and write these fields directly without the setters.
     */
    String link;
    String linkType;
    String showType;
    String img;
    String thumb;
    String url;
    String goodsId;
    String bannerId;
    String wxLink;
    String images;

    public String getAdvname() {
        return advname;
    }

    public void setAdvname(String advname) {
        this.advname = advname;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getWxLink() {
        return wxLink;
    }

    public void setWxLink(String wxLink) {
        this.wxLink = wxLink;
    }

    /**
     * images is held as one String rather than a list; any splitting of it is left to callers.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
