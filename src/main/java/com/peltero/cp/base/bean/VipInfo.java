package com.peltero.cp.base.bean;

/**
 * The merchant's VIP state, kept under main_vip_info. No screen reads a field of it yet.
 */
public class VipInfo {
}
