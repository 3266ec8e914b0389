/*
 * Method annotation with no members; DownloadUtil.downloadFile carries it alongside the
 * Permissions annotation.
 */
package com.pritevio.union.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // 运行时能够通过反射来获取到注解信息

@Target({ElementType.METHOD}) // 注解范围，这里表示只能注解方法
public @interface CheckNet {}
