/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.dalmenex.mvp.bean;

public class DataGetHistoryBean {
}
