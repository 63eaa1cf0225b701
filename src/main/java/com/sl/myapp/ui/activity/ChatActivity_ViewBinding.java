/*
 * Binds ChatActivity's three view fields to views in its layout and releases them again. The
 * one-argument constructor searches the activity window's decor view. findRequiredViewAsType fails
 * if an id is missing or has another type. unbind clears its target reference first, so a second
 * call throws IllegalStateException.
 */
package com.sl.myapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.myapp.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.chatMessageInput = Utils.findRequiredViewAsType(source, R.id.chat_message_input, "field 'chatMessageInput'", EditText.class);
    target.tvSendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'tvSendBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.chatMessageInput = null;
    target.tvSendBtn = null;
  }
}
