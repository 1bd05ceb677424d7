/*
 * Read-only result holding one path string, null when the response omits it.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 头像上传结果：filePath 为上传后的图片地址。
 */
public class AvatarData implements Serializable {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
