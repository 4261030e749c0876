package com.galvifen.timething.services;

/**
 * 提醒服务
 */
public class RemindService {
}
