/*
 * Defines the fixed set of trackable behaviour events as constants whose value is a lowercase
 * string derived from an EventName. The nested holder classes group ready-made click, submit and
 * input events, each built from the matching enum constant. Because the value comes from the enum
 * name, renaming an enum constant changes the recorded value, while renaming a holder field does
 * not. A holder field's name and its value can therefore differ, as several constants below show.
 */
package com.alvolix.tracking.core;

import java.util.Locale;

public class BehaviorEvent {
    /**
     * Lowercase event identifier, fixed at construction and never reassigned.
     */
    private String value;

    /**
     * The only non-private constructor takes an EventName, so event values are limited to the
     * enum's names.
     */
    BehaviorEvent(EventName en) {
        this(en.toString());
    }

    /**
     * Private, so value can only be set through an EventName.
     */
    private BehaviorEvent(String value) {
        this.value = value;
    }

    /**
     * Returns the lowercased enum name, e.g. click_forget_password for
     * EventName.CLICK_FORGET_PASSWORD.
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the same string as getValue, so an event can be concatenated or logged directly.
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Click events passed to BehaviorAgent.onClick; each value carries the click_ prefix of its
     * enum name.
     */
    public static class ClickEvents {
        public static final ClickEvent REGISTER_GET_VERIFY_CODE = new ClickEvent(EventName.CLICK_REGISTER_GET_VERIFY_CODE);
        public static final ClickEvent FORGET_PASSWORD = new ClickEvent(EventName.CLICK_FORGET_PASSWORD);

        /**
         * Here the field name and the value differ: this constant records
         * click_verify_id_pic_frnt, and VERIFY_ID_PIC_BACK records click_verify_id_pic_bak.
         */
        public static final ClickEvent VERIFY_ID_PIC_FRONT = new ClickEvent(EventName.CLICK_VERIFY_ID_PIC_FRNT);
        public static final ClickEvent VERIFY_ID_PIC_BACK = new ClickEvent(EventName.CLICK_VERIFY_ID_PIC_BAK);
        public static final ClickEvent VERIFY_ID_PIC_WITH_OWNER = new ClickEvent(EventName.CLICK_VERIFY_ID_PIC_WITH_OWNER);

        /**
         * Recorded as click_loan_index_loan_clicked, the enum name lowercased in full.
         */
        public static final ClickEvent LOAN_INDEX_LOAN_CLICKED = new ClickEvent(EventName.CLICK_LOAN_INDEX_LOAN_CLICKED);

        public static final ClickEvent BIND_DEBIT_CARD_SELECT_BANK = new ClickEvent(EventName.CLICK_BIND_DEBIT_CARD_SELECT_BANK);

        /**
         * Address-book picks for the first and second contact, recorded as
         * click_contact_info_contact_1_from_address_book and its contact_2 counterpart.
         */
        public static final ClickEvent CONTACT_1_FROM_ADDRESS_BOOK = new ClickEvent(EventName.CLICK_CONTACT_INFO_CONTACT_1_FROM_ADDRESS_BOOK);
        public static final ClickEvent CONTACT_2_FROM_ADDRESS_BOOK = new ClickEvent(EventName.CLICK_CONTACT_INFO_CONTACT_2_FROM_ADDRESS_BOOK);
    }

    /**
     * Submit events passed to onSubmit or onSubmitWithResult; their values start with submit_.
     */
    public static class SubmitEvents {
        public static final SubmitEvent REGISTER = new SubmitEvent(EventName.SUBMIT_REGISTER);
        public static final SubmitEvent LOGIN = new SubmitEvent(EventName.SUBMIT_LOGIN);
        public static final SubmitEvent ID_VERIFY = new SubmitEvent(EventName.SUBMIT_ID_VERIFY);
        /**
         * Shares its field name with a click event, but the prefix keeps the two values apart:
         * submit_verify_id_pic_with_owner versus click_verify_id_pic_with_owner.
         */
        public static final SubmitEvent VERIFY_ID_PIC_WITH_OWNER = new SubmitEvent(EventName.SUBMIT_VERIFY_ID_PIC_WITH_OWNER);
        public static final SubmitEvent OPERATOR = new SubmitEvent(EventName.SUBMIT_OPERATOR);
        public static final SubmitEvent BIOMETRIC_AUTH = new SubmitEvent(EventName.SUBMIT_BIOMETRIC_AUTH);
        public static final SubmitEvent BIND_DEBIT_CARD = new SubmitEvent(EventName.SUBMIT_BIND_DEBIT_CARD);
        public static final SubmitEvent BIND_CREDIT_CARD = new SubmitEvent(EventName.SUBMIT_BIND_CREDIT_CARD);
        public static final SubmitEvent PERSONAL_HOME_INFO = new SubmitEvent(EventName.SUBMIT_PERSONAL_HOME_INFO);
        public static final SubmitEvent PERSONAL_COMPANY_INFO = new SubmitEvent(EventName.SUBMIT_PERSONAL_COMPANY_INFO);
        public static final SubmitEvent CONTACT_INFO_SAVE_CONTACTS = new SubmitEvent(EventName.SUBMIT_CONTACT_INFO_SAVE_CONTACTS);
        public static final SubmitEvent LOAN_SUBMISSION = new SubmitEvent(EventName.SUBMIT_LOAN_SUBMISSION);
    }

    /**
     * Input events passed to onInputContentChanged and onInputFocusChange; their values start with
     * input_.
     */
    public static class InputEvents {
        /**
         * REGISTER_VERIFY_CODE and REGISTER_PASSWORD are declared here in a different order than
         * in EventName, which has no effect on their values.
         */
        public static final InputEvent REGISTER_USER_ID = new InputEvent(EventName.INPUT_REGISTER_USER_ID);
        public static final InputEvent REGISTER_VERIFY_CODE = new InputEvent(EventName.INPUT_REGISTER_VERIFY_CODE);
        public static final InputEvent REGISTER_PASSWORD = new InputEvent(EventName.INPUT_REGISTER_PASSWORD);

        public static final InputEvent LOGIN_USER_ID = new InputEvent(EventName.INPUT_LOGIN_USER_ID);
        public static final InputEvent LOGIN_PASSWORD = new InputEvent(EventName.INPUT_LOGIN_PASSWORD);

        /**
         * Recorded as input_loan_index_loan_amount, distinct from LOAN_SUBMISSION_AMOUNT, which
         * records input_loan_submission_amount.
         */
        public static final InputEvent LOAN_INDEX_LOAN_AMOUNT = new InputEvent(EventName.INPUT_LOAN_INDEX_LOAN_AMOUNT);

        public static final InputEvent VERIFY_ID_NAME = new InputEvent(EventName.INPUT_VERIFY_ID_NAME);
        public static final InputEvent VERIFY_IDENTITY = new InputEvent(EventName.INPUT_VERIFY_IDENTITY);

        public static final InputEvent OPERATOR_MOBILE_NUMBER = new InputEvent(EventName.INPUT_OPERATOR_MOBILE_NUMBER);
        public static final InputEvent OPERATOR_SERVICE_PASSWORD = new InputEvent(EventName.INPUT_OPERATOR_SERVICE_PASSWORD);

        public static final InputEvent BIND_DEBIT_CARD_NUMBER = new InputEvent(EventName.INPUT_BIND_DEBIT_CARD_NUMBER);
        public static final InputEvent BIND_DEBIT_CARD_NAME = new InputEvent(EventName.INPUT_BIND_DEBIT_CARD_NAME);
        public static final InputEvent BIND_DEBIT_CARD_CONTACT_PHONE = new InputEvent(EventName.INPUT_BIND_DEBIT_CARD_CONTACT_PHONE);

        public static final InputEvent BIND_CREDIT_CARD_NUMBER = new InputEvent(EventName.INPUT_BIND_CREDIT_CARD_NUMBER);
        public static final InputEvent BIND_CREDIT_CARD_NAME = new InputEvent(EventName.INPUT_BIND_CREDIT_CARD_NAME);
        public static final InputEvent BIND_CREDIT_CARD_CONTACT_PHONE = new InputEvent(EventName.INPUT_BIND_CREDIT_CARD_CONTACT_PHONE);

        public static final InputEvent PERSONAL_HOME_ADDRESS = new InputEvent(EventName.INPUT_PERSONAL_HOME_ADDRESS);
        public static final InputEvent PERSONAL_HOME_PHONE = new InputEvent(EventName.INPUT_PERSONAL_HOME_PHONE);
        public static final InputEvent PERSONAL_COMPANY_NAME = new InputEvent(EventName.INPUT_PERSONAL_COMPANY_NAME);
        public static final InputEvent PERSONAL_COMPANY_ADDRESS = new InputEvent(EventName.INPUT_PERSONAL_COMPANY_ADDRESS);
        public static final InputEvent PERSONAL_JOB_TITLE = new InputEvent(EventName.INPUT_PERSONAL_JOB_TITLE);
        public static final InputEvent PERSONAL_COMPANY_PHONE = new InputEvent(EventName.INPUT_PERSONAL_COMPANY_PHONE);

        /**
         * Contact fields leave out INFO in their field names but keep it in the value; e.g.
         * CONTACT_1_NAME records input_contact_info_contact_1_name.
         */
        public static final InputEvent CONTACT_1_NAME = new InputEvent(EventName.INPUT_CONTACT_INFO_CONTACT_1_NAME);
        public static final InputEvent CONTACT_1_RELATION = new InputEvent(EventName.INPUT_CONTACT_INFO_CONTACT_1_RELATION);
        public static final InputEvent CONTACT_1_PHONE = new InputEvent(EventName.INPUT_CONTACT_INFO_CONTACT_1_PHONE);
        public static final InputEvent CONTACT_2_NAME = new InputEvent(EventName.INPUT_CONTACT_INFO_CONTACT_2_NAME);
        public static final InputEvent CONTACT_2_RELATION = new InputEvent(EventName.INPUT_CONTACT_INFO_CONTACT_2_RELATION);
        public static final InputEvent CONTACT_2_PHONE = new InputEvent(EventName.INPUT_CONTACT_INFO_CONTACT_2_PHONE);

        public static final InputEvent LOAN_SUBMISSION_AMOUNT = new InputEvent(EventName.INPUT_LOAN_SUBMISSION_AMOUNT);
    }

    /**
     * Declaration order does not affect any value, since only name() is used; the constants are
     * grouped by the prefix that marks their kind.
     */
    enum EventName {
        // Click events
        CLICK_REGISTER_GET_VERIFY_CODE,
        CLICK_FORGET_PASSWORD,
        CLICK_VERIFY_ID_PIC_FRNT,
        CLICK_VERIFY_ID_PIC_BAK,
        CLICK_VERIFY_ID_PIC_WITH_OWNER,
        CLICK_LOAN_INDEX_LOAN_CLICKED,
        CLICK_BIND_DEBIT_CARD_SELECT_BANK,
        CLICK_CONTACT_INFO_CONTACT_1_FROM_ADDRESS_BOOK,
        CLICK_CONTACT_INFO_CONTACT_2_FROM_ADDRESS_BOOK,

        // Submit events
        SUBMIT_REGISTER,
        SUBMIT_LOGIN,
        SUBMIT_VERIFY_ID_PIC_WITH_OWNER,
        SUBMIT_ID_VERIFY, // 实名认证提交
        SUBMIT_OPERATOR, // 运营商认证
        SUBMIT_BIOMETRIC_AUTH,
        SUBMIT_BIND_DEBIT_CARD,
        SUBMIT_BIND_CREDIT_CARD,
        SUBMIT_PERSONAL_HOME_INFO,
        SUBMIT_PERSONAL_COMPANY_INFO,
        SUBMIT_CONTACT_INFO_SAVE_CONTACTS,
        SUBMIT_LOAN_SUBMISSION,

        // Input events
        INPUT_REGISTER_USER_ID,
        INPUT_REGISTER_PASSWORD,
        INPUT_REGISTER_VERIFY_CODE,
        INPUT_LOGIN_USER_ID,
        INPUT_LOGIN_PASSWORD,
        INPUT_LOAN_INDEX_LOAN_AMOUNT,
        INPUT_VERIFY_ID_NAME,
        INPUT_VERIFY_IDENTITY,
        INPUT_OPERATOR_MOBILE_NUMBER,
        INPUT_OPERATOR_SERVICE_PASSWORD,
        INPUT_BIND_DEBIT_CARD_NUMBER,
        INPUT_BIND_DEBIT_CARD_NAME,
        INPUT_BIND_DEBIT_CARD_CONTACT_PHONE,
        INPUT_BIND_CREDIT_CARD_NUMBER,
        INPUT_BIND_CREDIT_CARD_NAME,
        INPUT_BIND_CREDIT_CARD_CONTACT_PHONE,
        INPUT_PERSONAL_HOME_ADDRESS,
        INPUT_PERSONAL_HOME_PHONE,
        INPUT_PERSONAL_COMPANY_NAME,
        INPUT_PERSONAL_COMPANY_ADDRESS,
        INPUT_PERSONAL_JOB_TITLE,
        INPUT_PERSONAL_COMPANY_PHONE,
        INPUT_CONTACT_INFO_CONTACT_1_NAME,
        INPUT_CONTACT_INFO_CONTACT_1_RELATION,
        INPUT_CONTACT_INFO_CONTACT_1_PHONE,
        INPUT_CONTACT_INFO_CONTACT_2_NAME,
        INPUT_CONTACT_INFO_CONTACT_2_RELATION,
        INPUT_CONTACT_INFO_CONTACT_2_PHONE,
        INPUT_LOAN_SUBMISSION_AMOUNT;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
