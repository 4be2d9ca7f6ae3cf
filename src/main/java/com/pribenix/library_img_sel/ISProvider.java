package com.pribenix.library_img_sel;

import androidx.core.content.FileProvider;

/**
 * <p>
 * FileProvider 分享文件需要此类
 * <p>
 * 拍照使用 类名称不能随意改变
 */
public class ISProvider extends FileProvider {
}
