/*
 * Purchase result with the reward fields of RewardResult plus a verification state.
 */
package com.common.net.bean;

public class GPayOrderResult extends RewardResult {

    public int Verifyed;  //验证状态 0/1/2（未验证/验证成功/验证失败）
}
