package com.jieli.haigou.ui.bean.support;

/**
 * 魔蝎
 */

public class MoxieEvent {
}
