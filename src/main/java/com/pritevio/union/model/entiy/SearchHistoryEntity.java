package com.pritevio.union.model.entiy;

/**
 * One search of the point-record search screens, kept in the local database.
 */
public class SearchHistoryEntity {

    private Long id;
    private String content;

    public SearchHistoryEntity() {
    }

    public SearchHistoryEntity(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
