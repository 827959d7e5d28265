/*
 * Works out a download's file name from its URL and Content-Disposition header. If the header is
 * empty, a header is built from the last URL path segment when that segment contains a dot. With
 * still no header, or a header that lacks "ame=", the name becomes the hex MD5 of the URL. The
 * result is then URL-decoded as UTF-8.
 */
package com.pelnevel.android.lyyd.report.baselibrary.framework.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @description：获取文件名称
 */

public class FileNameUtils {

    /**
     * 通过url和contentDisposition获取文件名称
     *
     * @param url
     * @param contentDisposition
     * @return
     */
    public static String getFileName(String url, String contentDisposition) {
        String fileName = null;
        if (TextUtils.isEmpty(contentDisposition)) {
            // 情况1：contentDisposition为空，尝试从文件路径中获取带扩展名的文件名称
            try {
                fileName = url.replaceAll("[?#].*", "");
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                // A segment without a dot is not used as a name. Any exception, such as a null
                // url, also leaves fileName null.
                if (!fileName.contains(".")) {
                    fileName = null;
                }
            } catch (Exception e) {
                // 不采取操作
            }
            if (!TextUtils.isEmpty(fileName)) {
                // Wraps the name in a synthetic header, so case 3 below parses both sources the
                // same way.
                contentDisposition = "attachment;filename=" + fileName;
            }
        }
        // 解析文件名称
        if (TextUtils.isEmpty(contentDisposition)) {
            // 情况2：contentDisposition为空，而且通过文件路径也获取不到文件名称，文件名称通过文件路径的md5方式获取
            fileName = md5(url);
        } else {
            // 情况3：通过contentDisposition能正常解析文件名称，进行解析
            String contentD = contentDisposition.replace("\"", "");
            // "ame=" matches both "filename=" and "name=". Everything after the first match up to
            // the next ";" is kept. For example, attachment;filename="a.pdf" becomes
            // a.pdf once the quotes are removed.
            if (contentD.contains("ame=")) {
                fileName = contentD.substring(contentD.indexOf("ame=") + 4).split(";")[0];
            } else {
                fileName = md5(url);
            }
        }
        // 解码文件名称
        try {
            // Turns escapes into characters, so a%20b.pdf becomes a b.pdf and a plus sign becomes
            // a space. A malformed escape throws IllegalArgumentException, which is caught, and
            // the undecoded name is returned.
            fileName = URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * 对url进行md5处理，不支持MD5时使用hashCode
     *
     * @param text
     * @return
     */
    private static String md5(String text) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on that charset
            // for non-ASCII URLs.
            digest.update(text.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            return bytesToHex(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            // Falls back to the decimal hashCode, which can be negative, e.g. "-123".
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * 转为十六进制
     *
     * @param bytes
     * @return
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder hexStringBuffer = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF maps a signed byte to 0 to 255. For example, -1 gives "ff", and 10
            // gives "a", which is padded to "0a". An MD5 digest therefore yields 32 characters.
            String hexString = Integer.toHexString(aByte & 0xFF);

            if (hexString.length() == 1) {
                hexStringBuffer.append('0');
            }
            hexStringBuffer.append(hexString);

        }
        return hexStringBuffer.toString();
    }
}
