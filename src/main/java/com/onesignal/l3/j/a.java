package com.onesignal.l3.j;

import com.onesignal.l3.k.b_2;
import com.onesignal.x1;

import java.util.List;
import java.util.Set;

public interface a {

  Set<String> f();

  void d(Set<String> ids);

  List<com.onesignal.j3.f.a> b(String id, List<com.onesignal.j3.f.a> influences);

  void a(b_2 event);

  void e(b_2 event);

  List<b_2> c();

  void g(b_2 event);

  void h(String name, int value, b_2 event, x1 callback);
}
