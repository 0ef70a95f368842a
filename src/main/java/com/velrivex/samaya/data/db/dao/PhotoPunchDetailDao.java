/*
 * Declares saving, listing and removing photo punch details, with removal keyed by the photoUrl
 * string.
 */
package com.velrivex.samaya.data.db.dao;

import com.velrivex.samaya.data.db.punch.PhotoPunchDetail;

import java.util.List;

public interface PhotoPunchDetailDao {
    void savePhotoPunch(PhotoPunchDetail photoPunchDetail);

    List<PhotoPunchDetail>getAllPhotoPunchDetails();

    void deleteParticularPhotoPunchDetail(String photoUrl);
}
