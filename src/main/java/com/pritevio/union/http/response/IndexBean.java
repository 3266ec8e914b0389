/*
 * Holds the home page reply that HttpSend.index requests from api/portal/index/index: a
 * VarsDtoBean of text values, a WidgetsBean of content blocks, and a file string. Both nested
 * classes are static, so they can be built and filled without an IndexBean instance, and each
 * field is reached only through its getter and setter. Any field left unset stays null and its
 * getter returns null, so callers must check before reading nested values such as
 * getWidgets().getHeadline().
 */
package com.pritevio.union.http.response;

public class IndexBean {

    /**
     * Null until setVars is called, and every value inside it is a String.
     */
    private VarsDtoBean vars;
    private WidgetsBean widgets;
    private String file;

    public VarsDtoBean getVars() {
        return vars;
    }

    public void setVars(VarsDtoBean vars) {
        this.vars = vars;
    }

    /**
     * Returns the stored WidgetsBean itself, so setting a block on the returned object also
     * changes this IndexBean.
     */
    public WidgetsBean getWidgets() {
        return widgets;
    }

    public void setWidgets(WidgetsBean widgets) {
        this.widgets = widgets;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Company and contact details plus two settings, slide_id and enable_mobile, all stored as
     * String, so callers must parse even the id and the flag, or compare them as text.
     */
    public static class VarsDtoBean {

        private String company_name;
        private String company_name_english;
        private String company_logo;
        private String quotes;
        private String contact_name;
        private String contact_information;
        private String email;
        private String address;
        private String slide_id;
        /**
         * A flag kept as text: getEnable_mobile hands back the raw string, not a boolean.
         */
        private String enable_mobile;

        /**
         * Getters and setters keep the snake_case field names, so getCompany_name pairs with
         * company_name, and searching by field name finds the accessors.
         */
        public String getEnable_mobile() {
            return enable_mobile;
        }

        public void setEnable_mobile(String enable_mobile) {
            this.enable_mobile = enable_mobile;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_name_english() {
            return company_name_english;
        }

        public void setCompany_name_english(String company_name_english) {
            this.company_name_english = company_name_english;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getQuotes() {
            return quotes;
        }

        public void setQuotes(String quotes) {
            this.quotes = quotes;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_information() {
            return contact_information;
        }

        public void setContact_information(String contact_information) {
            this.contact_information = contact_information;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSlide_id() {
            return slide_id;
        }

        public void setSlide_id(String slide_id) {
            this.slide_id = slide_id;
        }
    }

    /**
     * Eleven slots, one per home page block, all of the same IndexChildBean type; the class has no
     * logic, so any block may be null whatever the state of the others.
     */
    public static class WidgetsBean {

        private IndexChildBean headline;
        private IndexChildBean trends_news;
        private IndexChildBean politics_news;
        private IndexChildBean overall_change;
        private IndexChildBean media_report;
        private IndexChildBean press_conference;
        private IndexChildBean banner_ads;
        private IndexChildBean document;
        private IndexChildBean service;
        private IndexChildBean business_system;
        /**
         * videos is the last of the eleven slots, and adding a block means adding a new field here
         * together with its getter and setter.
         */
        private IndexChildBean videos;

        public IndexChildBean getHeadline() {
            return headline;
        }

        public void setHeadline(IndexChildBean headline) {
            this.headline = headline;
        }

        public IndexChildBean getTrends_news() {
            return trends_news;
        }

        public void setTrends_news(IndexChildBean trends_news) {
            this.trends_news = trends_news;
        }

        public IndexChildBean getPolitics_news() {
            return politics_news;
        }

        public void setPolitics_news(IndexChildBean politics_news) {
            this.politics_news = politics_news;
        }

        public IndexChildBean getOverall_change() {
            return overall_change;
        }

        public void setOverall_change(IndexChildBean overall_change) {
            this.overall_change = overall_change;
        }

        public IndexChildBean getMedia_report() {
            return media_report;
        }

        public void setMedia_report(IndexChildBean media_report) {
            this.media_report = media_report;
        }

        public IndexChildBean getPress_conference() {
            return press_conference;
        }

        public void setPress_conference(IndexChildBean press_conference) {
            this.press_conference = press_conference;
        }

        public IndexChildBean getBanner_ads() {
            return banner_ads;
        }

        public void setBanner_ads(IndexChildBean banner_ads) {
            this.banner_ads = banner_ads;
        }

        public IndexChildBean getDocument() {
            return document;
        }

        public void setDocument(IndexChildBean document) {
            this.document = document;
        }

        public IndexChildBean getService() {
            return service;
        }

        public void setService(IndexChildBean service) {
            this.service = service;
        }

        public IndexChildBean getBusiness_system() {
            return business_system;
        }

        public void setBusiness_system(IndexChildBean business_system) {
            this.business_system = business_system;
        }

        public IndexChildBean getVideos() {
            return videos;
        }

        public void setVideos(IndexChildBean videos) {
            this.videos = videos;
        }

    }

}
