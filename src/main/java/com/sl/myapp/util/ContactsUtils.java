/*
 * Builds a list of phone contacts, one entry per contact row, ordered by the contacts sort key.
 * For each contact it runs a second query for that contact's phone numbers, strips dashes from
 * them and derives a grouping letter from the name's pinyin initials. Every field is copied into a
 * ContactsBean, and both cursors are closed after use.
 */
package com.sl.myapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.sl.myapp.entity.ContactsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取手机通讯录的内容
 */
public class ContactsUtils {

    public static List<ContactsBean> getContent(Context activity) {
        List<ContactsBean> datas=new ArrayList<>();
        //1.获得ContentResolver
        ContentResolver resolver = activity.getContentResolver();
        //2.利用ContentResolver的query方法查询通讯录数据,返回Cursor
        // One row per contact; the data table would give one per name, phone or email entry.
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        String PHONES_PROJECTION[] = new String[]{
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.SORT_KEY_PRIMARY,
                ContactsContract.Contacts._ID
        };
        // The projection order fixes the column indexes below: 0 is the display name and 2 is the
        // contact id. Reordering the array requires changing those reads.
        Cursor cursor = resolver.query(uri, PHONES_PROJECTION, null, null, "sort_key");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(0);
                    // The id is both logged and used to filter the phone query to this contact's
                    // rows.
                    int contactId = cursor.getInt(2);
                    Log.e("devtag", "id:" + contactId+"，ContactId");
                    //根据contactID,获取联系人电话联系方式,也就是data1字段,并且可以通过ContentProvider查询联系人电话
                    Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                            null, null);
                    // A contact is added only when the phone query returns a cursor. A contact
                    // with no numbers is still added, with an empty number list.
                    if (null != phones) {
                        List<String> phone_number=new ArrayList<>();
                        while (phones.moveToNext()) {
                            //电话号码
                            String strPhoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Only dashes are removed; other separators remain. For example,
                            // "138-1234-5678" becomes "13812345678".
                            phone_number.add(strPhoneNumber.replace("-", ""));
                        }
                        //获取名字的拼音首字母
                        String allPinyins = PinyinUtils.getInstance().getAllFirstLetter(name);
                        //取第一个字母作为分组字母
                        String filterLetters = PinyinUtils.getInstance().getFirstLetter(allPinyins);
                        ContactsBean contactsBean =new ContactsBean();
                        contactsBean.setName(name);
                        contactsBean.setId(contactId);
                        contactsBean.setPhone_number(phone_number);
                        contactsBean.setLetters(filterLetters);
                        datas.add(contactsBean);
                        phones.close();
                    }
                } while (cursor.moveToNext());
            }
            // The outer cursor is closed after the loop. Each per-contact cursor is closed inside
            // the loop once its bean is built.
            cursor.close();
        }
        return datas;
    }
}
