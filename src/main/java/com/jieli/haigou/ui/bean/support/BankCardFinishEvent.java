/*
 * Declares no fields or methods, so only its type tells it apart.
 */
package com.jieli.haigou.ui.bean.support;

public class BankCardFinishEvent {
}
