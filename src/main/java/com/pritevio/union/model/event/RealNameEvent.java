package com.pritevio.union.model.event;

/**
 * 实名认证
 */
public class RealNameEvent {
}
