package com.peltero.cp.base.bean;

/**
 * The merchant's limits, kept in limit.txt for seven days. No screen reads a field of it yet.
 */
public class LimitInfo {
}
