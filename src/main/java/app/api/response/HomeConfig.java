/*
 * Describes a configuration made of a file string, a CompanyInfo of company and contact settings,
 * and a HomeWidgets set of eleven IndexChildBean slots. HomeConfig and its two static nested
 * classes are plain holders: every field is public and each camelCase getter or setter reads or
 * writes its snake_case field directly, with no checks, copies or conversion. A caller reaches a
 * widget through getWidgets and then a slot getter, and any part left unset is null.
 */
package app.api.response;

import com.pritevio.union.http.response.IndexChildBean;

public class HomeConfig {

    /**
     * file is kept as a raw string; unlike the image getters in Post and AutonymInfo, getFile does
     * not pass it through DataFormatUtils.getImageUrl.
     */
    public String file;
    /**
     * vars is null until set or assigned, so getVars().getCompanyName() throws a
     * NullPointerException on a config whose vars was never filled.
     */
    public CompanyInfo vars;
    /**
     * widgets is likewise null until set; a caller must check it before asking for any slot, then
     * check the slot itself.
     */
    public HomeWidgets widgets;

    public void setVars(CompanyInfo vars) {
        this.vars = vars;
    }

    public CompanyInfo getVars() {
        return vars;
    }

    public HomeWidgets getWidgets() {
        return widgets;
    }

    public void setWidgets(HomeWidgets widgets) {
        this.widgets = widgets;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Each of the eleven slots is an independent IndexChildBean reference: setting one leaves the
     * others unchanged, and nothing stops two slots from sharing one object.
     */
    public static class HomeWidgets {

        public IndexChildBean headline;
        public IndexChildBean banner_ads;
        public IndexChildBean media_report;
        public IndexChildBean service;
        public IndexChildBean press_conference;
        public IndexChildBean videos;
        public IndexChildBean document;
        public IndexChildBean business_system;
        public IndexChildBean politics_news;
        public IndexChildBean trends_news;
        public IndexChildBean overall_change;

        /**
         * Accessor names are camelCase forms of the fields, for example getBannerAds reads
         * banner_ads and setPressConference writes press_conference.
         */
        public IndexChildBean getBannerAds() {
            return banner_ads;
        }

        public IndexChildBean getBusinessSystem() {
            return business_system;
        }

        public IndexChildBean getDocument() {
            return document;
        }

        public IndexChildBean getHeadline() {
            return headline;
        }

        public IndexChildBean getMediaReport() {
            return media_report;
        }

        public IndexChildBean getOverallChange() {
            return overall_change;
        }

        public IndexChildBean getPoliticsNews() {
            return politics_news;
        }

        public IndexChildBean getPressConference() {
            return press_conference;
        }

        public IndexChildBean getService() {
            return service;
        }

        public IndexChildBean getTrendsNews() {
            return trends_news;
        }

        public IndexChildBean getVideos() {
            return videos;
        }

        public void setBannerAds(IndexChildBean banner_ads) {
            this.banner_ads = banner_ads;
        }

        public void setBusinessSystem(IndexChildBean business_system) {
            this.business_system = business_system;
        }

        public void setDocument(IndexChildBean document) {
            this.document = document;
        }

        public void setHeadline(IndexChildBean headline) {
            this.headline = headline;
        }

        public void setMediaReport(IndexChildBean media_report) {
            this.media_report = media_report;
        }

        public void setOverallChange(IndexChildBean overall_change) {
            this.overall_change = overall_change;
        }

        public void setPoliticsNews(IndexChildBean politics_news) {
            this.politics_news = politics_news;
        }

        public void setPressConference(IndexChildBean press_conference) {
            this.press_conference = press_conference;
        }

        public void setService(IndexChildBean service) {
            this.service = service;
        }

        public void setTrendsNews(IndexChildBean trends_news) {
            this.trends_news = trends_news;
        }

        public void setVideos(IndexChildBean videos) {
            this.videos = videos;
        }
    }

    /**
     * Every CompanyInfo field is a String, including enable_mobile and slide_id, so any flag or
     * numeric id arrives as text and the caller converts it.
     */
    public static class CompanyInfo {

        public String address;
        /**
         * company_logo is returned by getCompanyLogo exactly as stored, without the
         * DataFormatUtils.getImageUrl step that Post.getThumbnail applies.
         */
        public String company_logo;
        public String company_name;
        public String company_name_english;
        public String contact_information;
        public String contact_name;
        /**
         * email and contact_information are stored as given; no setter checks their format.
         */
        public String email;
        public String quotes;
        /**
         * enable_mobile has a String getter, not a boolean one, so testing it means comparing
         * text.
         */
        public String enable_mobile;
        /**
         * slide_id stays text even if it holds a number, so its getter returns it unparsed.
         */
        public String slide_id;

        public String getAddress() {
            return address;
        }

        public String getCompanyLogo() {
            return company_logo;
        }

        public String getCompanyName() {
            return company_name;
        }

        public String getCompanyNameEnglish() {
            return company_name_english;
        }

        public String getContactInformation() {
            return contact_information;
        }

        public String getContactName() {
            return contact_name;
        }

        public String getEmail() {
            return email;
        }

        public String getEnableMobile() {
            return enable_mobile;
        }

        public String getQuotes() {
            return quotes;
        }

        public String getSlideId() {
            return slide_id;
        }


        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompanyLogo(String company_logo) {
            this.company_logo = company_logo;
        }

        public void setCompanyName(String company_name) {
            this.company_name = company_name;
        }

        public void setCompanyNameEnglish(String company_name_english) {
            this.company_name_english = company_name_english;
        }

        public void setContactInformation(String contact_information) {
            this.contact_information = contact_information;
        }

        public void setContactName(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnableMobile(String enable_mobile) {
            this.enable_mobile = enable_mobile;
        }

        public void setQuotes(String quotes) {
            this.quotes = quotes;
        }

        public void setSlideId(String slide_id) {
            this.slide_id = slide_id;
        }

    }
}
