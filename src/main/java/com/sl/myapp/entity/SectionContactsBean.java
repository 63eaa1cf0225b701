/*
 * Adapts ContactsBean into entries for a sectioned list. One constructor builds a header entry
 * from a flag and a title string; the other builds an entry that holds a contact.
 */
package com.sl.myapp.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionContactsBean extends SectionEntity<ContactsBean> {

    public SectionContactsBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionContactsBean(ContactsBean contactsBean) {
        super(contactsBean);
    }

}
