/*
 * Single-field bean whose ocr value is read through getOcr; it is null when the response omits it.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 渠道选择结果：ocr 为活体检测渠道，"faceid" 时用 FaceLivenessActivity，否则用 LinkLivenessActivity。
 */
public class ChannelSelectData implements Serializable {
    private String ocr;

    public String getOcr() {
        return ocr;
    }
}
