package com.valrira.hpsynccourse.activity;

/**
 * 消息详情: like the message screen, its back button (bound by MessageDetailActivity_ViewBinding) closes it.
 */
public class MessageDetailActivity extends MessageActivity {
}
