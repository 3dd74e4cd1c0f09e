package com.pelvatix.ris_mobile.ris_data.local;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivityDao;
import com.pelvatix.ris_mobile.ris_data.local.activity.GiveActivityDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttributeDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttributeDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcodeDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcodeDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategoryDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodCategoryDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMasterDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodMasterDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNoteDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodNoteDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPosDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPosDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPriceDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPriceDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSearchPosDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSearchPosDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroupDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodSetGroupDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklistDao;
import com.pelvatix.ris_mobile.ris_data.local.good.GoodsBlacklistDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOverDao;
import com.pelvatix.ris_mobile.ris_data.local.handover.HandOverDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDetailDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderDetailDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCouponDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderGoodCouponDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecordDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderMemberPayRecordDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecordDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderScanPayRecordDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubjectDao;
import com.pelvatix.ris_mobile.ris_data.local.order.OrderSubjectDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDao;
import com.pelvatix.ris_mobile.ris_data.local.order.RevenueExpenditureDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrderDao;
import com.pelvatix.ris_mobile.ris_data.local.order.TakeOutOrderDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCashDao;
import com.pelvatix.ris_mobile.ris_data.local.pettycash.PettyCashDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkeyDao;
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkeyDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfigDao;
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleIPConfigDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreDao;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShiftDao;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreOpenShiftDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreParamsDao;
import com.pelvatix.ris_mobile.ris_data.local.store.StoreParamsDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.subject.SubjectDao;
import com.pelvatix.ris_mobile.ris_data.local.subject.SubjectDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.user.UserAuthorityDao;
import com.pelvatix.ris_mobile.ris_data.local.user.UserAuthorityDao_Impl;
import com.pelvatix.ris_mobile.ris_data.local.user.UserDao;
import com.pelvatix.ris_mobile.ris_data.local.user.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked and deprecation warnings are suppressed for the whole class, so warnings from new
 * code added here will not be reported either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RisDatabase_Impl extends RisDatabase {
  // The spec map passed in is never read. None of the listed auto migrations is built with a spec
  // instance.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The auto migrations are listed in ascending version order, 3→4, 4→5, 5→6. Upgrading a
    // database at version 3 to version 6 applies all three steps one after another. No auto
    // migration here starts below version 3, so an older database needs a migration supplied
    // elsewhere to reach version 3.
    return Arrays.asList(new RisDatabase_AutoMigration_3_4_Impl(),
        new RisDatabase_AutoMigration_4_5_Impl(),
        new RisDatabase_AutoMigration_5_6_Impl());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no AutoMigrationSpec class has to be supplied when the database is built.
    // If an auto migration that needs a spec is added, its class must be added here as well.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // This maps each DAO interface to the type converter classes its implementation declares it
    // needs. Room checks these against the converters provided to the database when a DAO is first
    // used.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every DAO that has a getter below also has an entry here. A new DAO needs both a getter and
    // an entry in this map.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserAuthorityDao.class, UserAuthorityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodCategoryDao.class, GoodCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodPosDao.class, GoodPosDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodPriceDao.class, GoodPriceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodBarcodeDao.class, GoodBarcodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodAttributeDao.class, GoodAttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDetailDao.class, OrderDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreParamsDao.class, StoreParamsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubjectDao.class, SubjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderSubjectDao.class, OrderSubjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderGoodCouponDao.class, OrderGoodCouponDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderScanPayRecordDao.class, OrderScanPayRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GiveActivityDao.class, GiveActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderMemberPayRecordDao.class, OrderMemberPayRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PettyCashDao.class, PettyCashDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HandOverDao.class, HandOverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodMasterDao.class, GoodMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodSearchPosDao.class, GoodSearchPosDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaleHotkeyDao.class, ScaleHotkeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaleIPConfigDao.class, ScaleIPConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TakeOutOrderDao.class, TakeOutOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RevenueExpenditureDao.class, RevenueExpenditureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodNoteDao.class, GoodNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreOpenShiftDao.class, StoreOpenShiftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodsBlacklistDao.class, GoodsBlacklistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodSetGroupDao.class, GoodSetGroupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Each DAO field stays null until its getter is first called, and after that it never changes.
  // Every field is volatile so that the double-checked reads in the getters are correct.
  private volatile GiveActivityDao _giveActivityDao;

  private volatile GoodAttributeDao _goodAttributeDao;

  private volatile GoodBarcodeDao _goodBarcodeDao;

  private volatile GoodCategoryDao _goodCategoryDao;

  private volatile GoodMasterDao _goodMasterDao;

  private volatile GoodNoteDao _goodNoteDao;

  private volatile GoodPosDao _goodPosDao;

  private volatile GoodPriceDao _goodPriceDao;

  private volatile GoodSearchPosDao _goodSearchPosDao;

  private volatile GoodSetGroupDao _goodSetGroupDao;

  private volatile GoodsBlacklistDao _goodsBlacklistDao;

  private volatile OrderDao _orderDao;

  private volatile OrderDetailDao _orderDetailDao;

  private volatile OrderGoodCouponDao _orderGoodCouponDao;

  private volatile OrderMemberPayRecordDao _orderMemberPayRecordDao;

  private volatile OrderScanPayRecordDao _orderScanPayRecordDao;

  private volatile OrderSubjectDao _orderSubjectDao;

  private volatile PettyCashDao _pettyCashDao;

  private volatile RevenueExpenditureDao _revenueExpenditureDao;

  private volatile ScaleHotkeyDao _scaleHotkeyDao;

  private volatile ScaleIPConfigDao _scaleIPConfigDao;

  private volatile HandOverDao _handOverDao;

  private volatile StoreDao _storeDao;

  private volatile StoreOpenShiftDao _storeOpenShiftDao;

  private volatile StoreParamsDao _storeParamsDao;

  private volatile SubjectDao _subjectDao;

  private volatile TakeOutOrderDao _takeOutOrderDao;

  private volatile UserAuthorityDao _userAuthorityDao;

  private volatile UserDao _userDao;

  @Override
  public GiveActivityDao giveActivityDao() {
    // The fast path reads the volatile field without locking, so once a DAO exists every later
    // call returns it without contention. The field must stay volatile: without it, another thread
    // could see a non-null reference before the object's constructor has finished writing its
    // state.
    if (_giveActivityDao != null) {
      return _giveActivityDao;
    } else {
      // The lock is this database object itself, shared by every DAO getter in the class, so two
      // threads asking for different DAOs for the first time will wait on each other briefly. This
      // only happens on first creation.
      synchronized(this) {
        // The second null check is required because another thread may have created the DAO while
        // this one waited for the lock. Skipping it would build a second instance and overwrite
        // the first, so callers could end up holding different DAO objects.
        if(_giveActivityDao == null) {
          // Each DAO receives this database, so it is bound to this instance. Exactly one DAO of
          // each type exists per database object.
          _giveActivityDao = new GiveActivityDao_Impl(this);
        }
        // The return happens inside the lock, so the caller always gets the instance that is
        // stored in the field.
        return _giveActivityDao;
      }
    }
  }

  @Override
  public GoodAttributeDao goodAttributeDao() {
    if (_goodAttributeDao != null) {
      return _goodAttributeDao;
    } else {
      synchronized(this) {
        if(_goodAttributeDao == null) {
          _goodAttributeDao = new GoodAttributeDao_Impl(this);
        }
        return _goodAttributeDao;
      }
    }
  }

  @Override
  public GoodBarcodeDao goodBarcodeDao() {
    if (_goodBarcodeDao != null) {
      return _goodBarcodeDao;
    } else {
      synchronized(this) {
        if(_goodBarcodeDao == null) {
          _goodBarcodeDao = new GoodBarcodeDao_Impl(this);
        }
        return _goodBarcodeDao;
      }
    }
  }

  @Override
  public GoodCategoryDao goodCategoryDao() {
    if (_goodCategoryDao != null) {
      return _goodCategoryDao;
    } else {
      synchronized(this) {
        if(_goodCategoryDao == null) {
          _goodCategoryDao = new GoodCategoryDao_Impl(this);
        }
        return _goodCategoryDao;
      }
    }
  }

  @Override
  public GoodMasterDao goodMasterDao() {
    if (_goodMasterDao != null) {
      return _goodMasterDao;
    } else {
      synchronized(this) {
        if(_goodMasterDao == null) {
          _goodMasterDao = new GoodMasterDao_Impl(this);
        }
        return _goodMasterDao;
      }
    }
  }

  @Override
  public GoodNoteDao goodNoteDao() {
    if (_goodNoteDao != null) {
      return _goodNoteDao;
    } else {
      synchronized(this) {
        if(_goodNoteDao == null) {
          _goodNoteDao = new GoodNoteDao_Impl(this);
        }
        return _goodNoteDao;
      }
    }
  }

  @Override
  public GoodPosDao goodPosDao() {
    if (_goodPosDao != null) {
      return _goodPosDao;
    } else {
      synchronized(this) {
        if(_goodPosDao == null) {
          _goodPosDao = new GoodPosDao_Impl(this);
        }
        return _goodPosDao;
      }
    }
  }

  @Override
  public GoodPriceDao goodPriceDao() {
    if (_goodPriceDao != null) {
      return _goodPriceDao;
    } else {
      synchronized(this) {
        if(_goodPriceDao == null) {
          _goodPriceDao = new GoodPriceDao_Impl(this);
        }
        return _goodPriceDao;
      }
    }
  }

  @Override
  public GoodSearchPosDao goodSearchPosDao() {
    if (_goodSearchPosDao != null) {
      return _goodSearchPosDao;
    } else {
      synchronized(this) {
        if(_goodSearchPosDao == null) {
          _goodSearchPosDao = new GoodSearchPosDao_Impl(this);
        }
        return _goodSearchPosDao;
      }
    }
  }

  @Override
  public GoodSetGroupDao goodSetGroupDao() {
    if (_goodSetGroupDao != null) {
      return _goodSetGroupDao;
    } else {
      synchronized(this) {
        if(_goodSetGroupDao == null) {
          _goodSetGroupDao = new GoodSetGroupDao_Impl(this);
        }
        return _goodSetGroupDao;
      }
    }
  }

  // The getter's name does not match the field or the DAO type. It overrides the abstract method
  // in RisDatabase, so renaming it means changing RisDatabase too.
  @Override
  public GoodsBlacklistDao goodsBlacklist() {
    if (_goodsBlacklistDao != null) {
      return _goodsBlacklistDao;
    } else {
      synchronized(this) {
        if(_goodsBlacklistDao == null) {
          _goodsBlacklistDao = new GoodsBlacklistDao_Impl(this);
        }
        return _goodsBlacklistDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public OrderDetailDao orderDetailDao() {
    if (_orderDetailDao != null) {
      return _orderDetailDao;
    } else {
      synchronized(this) {
        if(_orderDetailDao == null) {
          _orderDetailDao = new OrderDetailDao_Impl(this);
        }
        return _orderDetailDao;
      }
    }
  }

  @Override
  public OrderGoodCouponDao orderGoodCouponDao() {
    if (_orderGoodCouponDao != null) {
      return _orderGoodCouponDao;
    } else {
      synchronized(this) {
        if(_orderGoodCouponDao == null) {
          _orderGoodCouponDao = new OrderGoodCouponDao_Impl(this);
        }
        return _orderGoodCouponDao;
      }
    }
  }

  @Override
  public OrderMemberPayRecordDao orderMemberPayRecordDao() {
    if (_orderMemberPayRecordDao != null) {
      return _orderMemberPayRecordDao;
    } else {
      synchronized(this) {
        if(_orderMemberPayRecordDao == null) {
          _orderMemberPayRecordDao = new OrderMemberPayRecordDao_Impl(this);
        }
        return _orderMemberPayRecordDao;
      }
    }
  }

  @Override
  public OrderScanPayRecordDao orderScanPayRecordDao() {
    if (_orderScanPayRecordDao != null) {
      return _orderScanPayRecordDao;
    } else {
      synchronized(this) {
        if(_orderScanPayRecordDao == null) {
          _orderScanPayRecordDao = new OrderScanPayRecordDao_Impl(this);
        }
        return _orderScanPayRecordDao;
      }
    }
  }

  @Override
  public OrderSubjectDao orderSubjectDao() {
    if (_orderSubjectDao != null) {
      return _orderSubjectDao;
    } else {
      synchronized(this) {
        if(_orderSubjectDao == null) {
          _orderSubjectDao = new OrderSubjectDao_Impl(this);
        }
        return _orderSubjectDao;
      }
    }
  }

  @Override
  public PettyCashDao pettyCashDao() {
    if (_pettyCashDao != null) {
      return _pettyCashDao;
    } else {
      synchronized(this) {
        if(_pettyCashDao == null) {
          _pettyCashDao = new PettyCashDao_Impl(this);
        }
        return _pettyCashDao;
      }
    }
  }

  @Override
  public RevenueExpenditureDao revenueExpenditureDao() {
    if (_revenueExpenditureDao != null) {
      return _revenueExpenditureDao;
    } else {
      synchronized(this) {
        if(_revenueExpenditureDao == null) {
          _revenueExpenditureDao = new RevenueExpenditureDao_Impl(this);
        }
        return _revenueExpenditureDao;
      }
    }
  }

  @Override
  public ScaleHotkeyDao scaleHotkeyDao() {
    if (_scaleHotkeyDao != null) {
      return _scaleHotkeyDao;
    } else {
      synchronized(this) {
        if(_scaleHotkeyDao == null) {
          _scaleHotkeyDao = new ScaleHotkeyDao_Impl(this);
        }
        return _scaleHotkeyDao;
      }
    }
  }

  @Override
  public ScaleIPConfigDao scaleIPConfigDao() {
    if (_scaleIPConfigDao != null) {
      return _scaleIPConfigDao;
    } else {
      synchronized(this) {
        if(_scaleIPConfigDao == null) {
          _scaleIPConfigDao = new ScaleIPConfigDao_Impl(this);
        }
        return _scaleIPConfigDao;
      }
    }
  }

  // This getter is named shiftChangeDao but returns the HandOverDao instance. The name comes from
  // RisDatabase and has to match it exactly.
  @Override
  public HandOverDao shiftChangeDao() {
    if (_handOverDao != null) {
      return _handOverDao;
    } else {
      synchronized(this) {
        if(_handOverDao == null) {
          _handOverDao = new HandOverDao_Impl(this);
        }
        return _handOverDao;
      }
    }
  }

  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  // The name storeOpenShift has no Dao suffix because it must match the abstract method it
  // overrides.
  @Override
  public StoreOpenShiftDao storeOpenShift() {
    if (_storeOpenShiftDao != null) {
      return _storeOpenShiftDao;
    } else {
      synchronized(this) {
        if(_storeOpenShiftDao == null) {
          _storeOpenShiftDao = new StoreOpenShiftDao_Impl(this);
        }
        return _storeOpenShiftDao;
      }
    }
  }

  @Override
  public StoreParamsDao storeParamsDao() {
    if (_storeParamsDao != null) {
      return _storeParamsDao;
    } else {
      synchronized(this) {
        if(_storeParamsDao == null) {
          _storeParamsDao = new StoreParamsDao_Impl(this);
        }
        return _storeParamsDao;
      }
    }
  }

  @Override
  public SubjectDao subjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }

  // The spelling takeoutOrderDao, with a lowercase o in "out", must stay as it is. It differs from
  // the TakeOutOrderDao type name and matches the overridden method.
  @Override
  public TakeOutOrderDao takeoutOrderDao() {
    if (_takeOutOrderDao != null) {
      return _takeOutOrderDao;
    } else {
      synchronized(this) {
        if(_takeOutOrderDao == null) {
          _takeOutOrderDao = new TakeOutOrderDao_Impl(this);
        }
        return _takeOutOrderDao;
      }
    }
  }

  @Override
  public UserAuthorityDao userAuthorityDao() {
    if (_userAuthorityDao != null) {
      return _userAuthorityDao;
    } else {
      synchronized(this) {
        if(_userAuthorityDao == null) {
          _userAuthorityDao = new UserAuthorityDao_Impl(this);
        }
        return _userAuthorityDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
