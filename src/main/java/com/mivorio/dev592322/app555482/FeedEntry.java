package com.mivorio.dev592322.app555482;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry {
    private String entryXmlBase;
    boolean fetchedFlag = false;
    long fetchedTime;
    boolean hasDate;
    boolean isOrdered;
    String title, guid, link, mediaLink, fetchedDate, thumbnail, channelImage, description, content, pubDate, updatedDate, encoded;
    private String feedXmlBase;
    boolean valid;
    ContentResolver contentResolver;

    FeedEntry(ContentResolver contentResolver, long fetchedTime, boolean isOrdered, boolean fetchedFlag) {
        this.isOrdered = isOrdered;
        this.contentResolver = contentResolver;
        this.fetchedTime = fetchedTime;
        this.fetchedFlag = fetchedFlag;
        this.fetchedDate = DateHelper.getCurrentDate();
        this.reset();
        this.feedXmlBase = "";
        this.channelImage = "";
    }

    public final void reset() {
        this.title = "";
        this.guid = "";
        this.link = "";
        this.mediaLink = "";
        this.thumbnail = "";
        this.description = "";
        this.content = "";
        this.pubDate = this.fetchedDate;
        this.updatedDate = "";
        this.encoded = "";
        this.entryXmlBase = "";
        this.valid = true;
        this.hasDate = false;
    }

    public final void setField(String key, String value) {
        if(key == "title") {
            this.title = value;
        } else if(key == "guid") {
            this.guid = value;
        } else if(key == "link") {
            if(value.startsWith("/")) {
                value = value.substring(1);
            }

            if(value != null) {
                if(!this.entryXmlBase.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1) {
                    this.link = this.entryXmlBase + "/" + value;
                } else {
                    this.link = value;
                }
            }

            this.link = this.link.replaceAll("\u0000", "");
            this.link = this.link.trim();
        } else if(key == "media_link") {
            if(value.startsWith("/")) {
                value = value.substring(1);
            }

            if(value != null) {
                if(!this.entryXmlBase.equals("") && value.indexOf("http://") == -1 && value.indexOf("https://") == -1) {
                    this.mediaLink = this.entryXmlBase + "/" + value;
                } else {
                    this.mediaLink = value;
                }
            }

            this.mediaLink = this.mediaLink.replaceAll("\u0000", "");
        } else if(key == "description") {
            if(!this.description.equals("")) {
                this.description = this.description + " ";
            }

            this.description = this.description + value;
        } else if(key == "content") {
            if(!this.content.equals("")) {
                this.content = this.content + " ";
            }

            this.content = this.content + value;
        } else if(key == "pubdate") {
            this.hasDate = true;
            this.pubDate = DateHelper.normalizeDate(value);
        } else if(key == "updated") {
            this.hasDate = true;
            this.updatedDate = DateHelper.normalizeDate(value);
        } else if(key == "thumb") {
            this.thumbnail = value;
        } else if(key == "encoded") {
            this.encoded = value;
        } else if(key == "xmlbase") {
            if(value.startsWith("/")) {
                value = value.substring(1);
            }

            if(value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }

            if(this.entryXmlBase.equals("")) {
                if(!this.feedXmlBase.equals("")) {
                    this.entryXmlBase = this.feedXmlBase + "/" + value;
                } else {
                    this.entryXmlBase = value;
                }
            } else {
                this.entryXmlBase = this.entryXmlBase + "/" + value;
            }
        } else if(key == "feed_xmlbase") {
            int lastSlash = value.lastIndexOf("/");
            if(lastSlash != -1 && value.indexOf(".", lastSlash) != -1) {
                value = value.substring(0, lastSlash);
            }

            if(value.endsWith("/")) {
                value = value.substring(0, value.length() - 1);
            }

            this.feedXmlBase = value;
        } else if(key == "channel_image") {
            this.channelImage = value;
        }

    }

    final boolean extractThumbnail(String html) {
        boolean found = false;
        if(this.thumbnail == null || this.thumbnail.equals("")) {
            Document document = Jsoup.parse(html);
            if(document == null) {
                document = Jsoup.parseBodyFragment(html);
            }

            if(document != null) {
                Element image = document.select("img").first();
                if(null != image) {
                    this.thumbnail = image.attr("src");
                }
            }

            if(this.thumbnail != null && !this.thumbnail.equals("")) {
                found = true;
            }
        }

        return found;
    }
}
