package com.lorlavo.yst.event;

/**
 * 删除观看记录
 */
public class DeleteHistory {
}
