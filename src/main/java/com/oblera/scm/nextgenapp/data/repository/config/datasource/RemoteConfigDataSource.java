/*
 * Remote configuration contract: load default values, fetch remote values, and read a Firebase
 * Remote Config value by key.
 */
package com.oblera.scm.nextgenapp.data.repository.config.datasource;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

public interface RemoteConfigDataSource {

  void loadDefaultValues();

  void fetchRemoteValues();

  FirebaseRemoteConfigValue getConfig(String key);
}
