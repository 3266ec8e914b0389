/*
 * Event carrying one SearchBean, stored as given in person.
 */
package com.pritevio.union.model.event;

import com.pritevio.union.http.response.SearchBean;

public class PersonEvent {
    public SearchBean person;

    public PersonEvent(SearchBean person) {
        this.person = person;
    }
}
