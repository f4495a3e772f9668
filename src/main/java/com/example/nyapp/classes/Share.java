/*
 * Share has no fields of its own; it only encloses DataBean, which holds a title, content text, an
 * image value and a URL for sharing.
 */
package com.example.nyapp.classes;

public class Share {
    /**
     * Unlike the reply beans, every field here has a setter, so a DataBean can be built in code as
     * well as from JSON keys with the same names.
     */
    public static class DataBean {
        private String SharedTitle;
        private String SharedContent;
        private String SharedImage;
        private String SharedUrl;

        public String getSharedTitle() {
            return SharedTitle;
        }

        public void setSharedTitle(String SharedTitle) {
            this.SharedTitle = SharedTitle;
        }

        public String getSharedContent() {
            return SharedContent;
        }

        public void setSharedContent(String SharedContent) {
            this.SharedContent = SharedContent;
        }

        public String getSharedImage() {
            return SharedImage;
        }

        public void setSharedImage(String SharedImage) {
            this.SharedImage = SharedImage;
        }

        public String getSharedUrl() {
            return SharedUrl;
        }

        public void setSharedUrl(String SharedUrl) {
            this.SharedUrl = SharedUrl;
        }
    }
}
