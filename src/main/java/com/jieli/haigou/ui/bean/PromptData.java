package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 提示信息的一项。
 */
public class PromptData implements Serializable {
}
