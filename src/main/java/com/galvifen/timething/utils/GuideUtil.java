package com.galvifen.timething.utils;

/**
 * 引导页
 */
public class GuideUtil {
}
