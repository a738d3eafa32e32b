/*
 * Serializable record of a long time value and an int count, which stays 0 until something sets
 * it.
 */
package com.telvilia.ad;

import java.io.Serializable;

/**
 * 广告重复次数
 */
public class AdRepeatBean implements Serializable {
    
    public long time;
    
    // 重复次数
    public int count;
    
    public AdRepeatBean(long time) {
        this.time = time;
    }
}
