package com.peltero.cp.network;

/**
 * The gateway's reply to a multipart upload; same shape as any reply.
 */
public class YFileResponse extends YResponse {
}
