package com.midalio.reverso.ws.models;

/**
 * The body of a user info request; it holds nothing, so it is sent as {}.
 */
public class BSTGetUserInfoRequestModel {
}
