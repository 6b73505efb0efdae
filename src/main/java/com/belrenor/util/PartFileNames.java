/*
 * Example: file.bin with index 2 gives file.bin_2.
 */
package com.belrenor.util;

/**
 * 分段文件命名：目标文件路径加 "_序号"
 */
public class PartFileNames {
  public static String partPath(String filePath, int index) {
    return filePath + "_" + index;
  }
}
