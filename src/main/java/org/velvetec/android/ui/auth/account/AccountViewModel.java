/*
 * View model for the account screen that exposes the user as LiveData from UserRepository and
 * performs logout. The LiveData is fetched once in the constructor, so all observers share the
 * repository's instance. logout runs four steps in order: it sets record status 4 asynchronously,
 * resets the user repository if needed, schedules clearing of the OrderSynchronizer, and then
 * passes the activity to AuthHelper.
 */
package org.velvetec.android.ui.auth.account;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import auth.AuthHelper;

import app.folders.OrderSynchronizer;
import app.folders.RecordRepository;
import app.folders.UserRepository;

import org.velvetec.android.data.entities.User;

public final class AccountViewModel extends ViewModel
{
    private final UserRepository userRepository;

    private final OrderSynchronizer orderRepository;

    private final RecordRepository recordRepository;

    public AccountViewModel ( UserRepository userRepository , OrderSynchronizer orderRepository , RecordRepository recordRepository )
    {
        super();
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.recordRepository = recordRepository;
        user = userRepository.getUserLiveData();
    }

    public final void logout ( Activity activity )
    {
        recordRepository.setRecordStatusAsync( 4 );
        userRepository.resetIfNeeded();
        orderRepository.scheduleClear();
        AuthHelper.INSTANCE.logout( activity, false );
    }

    public final LiveData< User > getUser ( )
    {
        return user;
    }

    private final LiveData< User > user;
}
