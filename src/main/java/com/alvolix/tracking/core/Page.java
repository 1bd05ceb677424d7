/*
 * Defines the fixed set of app pages that the SDK's enter-page and leave-page callbacks accept,
 * each named by its lowercased PageName. Pages are compared by their name string, so object
 * identity is not needed.
 */
package com.alvolix.tracking.core;

import android.util.Log;

import java.util.Locale;

public class Page {
    public static final Page
            REGISTER_PAGE = new Page(PageName.REGISTER),
            LOGIN_PAGE = new Page(PageName.LOGIN),
            ID_VERIFY_PAGE = new Page(PageName.ID_VERIFY),
            OPERATOR_PAGE = new Page(PageName.OPERATOR),
            BIOMETRIC_AUTH_PAGE = new Page(PageName.BIOMETRIC_AUTH),
            BIND_DEBIT_CARD_PAGE = new Page(PageName.BIND_DEBIT_CARD),
            BIND_CREDIT_CARD_PAGE = new Page(PageName.BIND_CREDIT_CARD),
            PERSONAL_INFO_PAGE = new Page(PageName.PERSONAL_INFO),
            CONTACTS_INFO_PAGE = new Page(PageName.CONTACTS_INFO),
            LOAN_INDEX_PAGE = new Page(PageName.LOAN_INDEX),
            LOAN_SUBMISSION_PAGE = new Page(PageName.LOAN_SUBMISSION);
    private String pageName;

    /**
     * Every constant uses this constructor, so each one is marked as an app page.
     */
    private Page(PageName pn) {
        this(pn.toString(), true);
    }

    /**
     * A null name is logged and leaves pageName null.
     */
    private Page(String pageName, boolean appPage) {
        if (pageName == null) {
            Log.e("Fintrace", "Invalid page name.");
        } else {
            this.pageName = pageName;
            if (!appPage) {
                String webPageName = "x-" + pageName;
            }
        }
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * Compares names only, so two Page objects with the same name are treated as the same page.
     */
    public boolean isSamePage(Page page) {
        return this.pageName.equals(page.getPageName());
    }

    @Override
    public String toString() {
        return this.pageName;
    }

    private enum PageName {
        REGISTER,
        LOGIN,
        ID_VERIFY,
        OPERATOR,
        BIOMETRIC_AUTH,
        BIND_DEBIT_CARD,
        BIND_CREDIT_CARD,
        PERSONAL_INFO,
        CONTACTS_INFO,
        LOAN_INDEX,
        LOAN_SUBMISSION;

        @Override
        public String toString() {
            // Locale.ROOT keeps the mapping independent of the device locale; e.g. BIND_DEBIT_CARD
            // becomes bind_debit_card.
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
