package com.pritevio.union.model.event;

/**
 * 提交完成
 */
public class SubmitSuccessEvent {
}
