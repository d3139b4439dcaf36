/*
 * Returns "/" plus a random UUID's 36-character form plus ".jpg", 41 characters in all, so
 * repeated calls practically never collide.
 */
package com.melvavio.zuiwuhan.util;

import java.util.UUID;

public class FileNameGenerator {

    // 生成唯一的 jpg 文件名，以 "/" 开头，直接拼在目录后面
    public static String generate() {
        return "/" + UUID.randomUUID().toString() + ".jpg";
    }
}
