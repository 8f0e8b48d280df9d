/*
 * Handles activity sign-up and check-in for members. Sign-up takes a per-activity lock from a
 * shared map, rereads the activity through the activity service, and rejects full or repeat
 * registrations. It then draws a verification number, increments the participant count with a
 * version-checked update and inserts the registration, all in one transaction. Verification looks
 * the registration up by id, compares the submitted code and marks it verified. The remaining
 * methods page or delegate to the registration mapper, taking the current member from the security
 * context where a query is per-member.
 */
package gz.lp.service.activity.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import gz.lp.common.core.api.R;
import gz.lp.common.core.exception.ServiceException;
import gz.lp.common.core.utils.DateUtils;
import gz.lp.common.security.utils.SecurityUtils;
import gz.lp.service.activity.domain.Activity;
import gz.lp.service.activity.domain.ActivityRegistration;
import gz.lp.service.activity.mapper.ActivityMapper;
import gz.lp.service.activity.mapper.ActivityRegistrationMapper;
import gz.lp.service.activity.service.IActivityRegistrationService;
import gz.lp.service.activity.vo.ActivityRegistrationListVo;
import gz.lp.service.activity.vo.ActivityRegistrationVerificationVo;
import gz.lp.service.activity.vo.GetActivityRegistrationListVo;
import gz.lp.service.thisServiceUtil.CodeUtil;
import gz.lp.system.api.domain.ActivityRegistrationVo;
import gz.lp.system.api.domain.QueryByIdVo;
import gz.lp.system.api.domain.QueryMyActivityVo;
import gz.lp.system.api.model.RespQueryMyActivityVo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ActivityRegistrationServiceImpl extends ServiceImpl<ActivityRegistrationMapper, ActivityRegistration> implements IActivityRegistrationService {
    @Autowired
    private ActivityRegistrationMapper activityRegistrationMapper;
    @Autowired
    private ActivityMapper activityMapper;
    @Autowired
    private ActivityServiceImpl activityService;

    /**
     * One lock per activity id, shared by every request on this singleton bean; it only orders
     * threads inside this JVM, which is why the version check in the counter update is still
     * needed.
     */
    private final Map<Long, ReentrantLock> activityLocks = new ConcurrentHashMap<>();

    /**
     * 查询活动报名
     *
     * @param id 活动报名主键
     * @return 活动报名
     */
    @Override
    public ActivityRegistration selectActivityRegistrationById(Long id) {
        return activityRegistrationMapper.selectActivityRegistrationById(id);
    }

    @Override
    public Page<ActivityRegistrationListVo> selectActivityRegistrationList(GetActivityRegistrationListVo getActivityRegistrationListVo) {
        // Page index and page size come straight from the request and are handed to the mapper
        // inside the Page object.
        Page<ActivityRegistrationListVo> page = new Page<>();
        page.setCurrent(getActivityRegistrationListVo.getPageNum());
        page.setSize(getActivityRegistrationListVo.getPageSize());
        return activityRegistrationMapper.selectActivityRegistrationList(page, getActivityRegistrationListVo);
    }

    @Override
    public R listActivityRegistration(QueryByIdVo vo) {

        // A missing activity id fails early with a refresh message instead of reaching the mapper
        // with null.
        if (vo.getId() == null) return R.failed("获取数据失败,请刷新后重试!");

        return R.success(activityRegistrationMapper.listActivityRegistration(vo.getId()));
    }

    /**
     * 新增活动报名
     *
     * @param activityRegistration 活动报名
     * @return 结果
     */
    @Override
    public int insertActivityRegistration(ActivityRegistration activityRegistration) {
        return activityRegistrationMapper.insert(activityRegistration);
    }

    /**
     * 修改活动报名
     *
     * @param activityRegistration 活动报名
     * @return 结果
     */
    @Override
    public int updateActivityRegistration(ActivityRegistration activityRegistration) {
        return activityRegistrationMapper.updateActivityRegistration(activityRegistration);
    }

    /**
     * 批量删除活动报名
     *
     * @param ids 需要删除的活动报名主键
     * @return 结果
     */
    @Override
    public int deleteActivityRegistrationByIds(Long[] ids) {
        return activityRegistrationMapper.deleteActivityRegistrationByIds(ids);
    }

    /**
     * 删除活动报名信息
     *
     * @param id 活动报名主键
     * @return 结果
     */
    @Override
    public int deleteActivityRegistrationById(Long id) {
        return activityRegistrationMapper.deleteActivityRegistrationById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class,propagation = Propagation.REQUIRED)
    public R activityRegistration(ActivityRegistrationVo activityRegistration) {
        // 按活动获取锁对象
        Long activityId = Long.valueOf(activityRegistration.getId());
        // computeIfAbsent creates the lock atomically, so two first requests for the same activity
        // still share one instance, which the following get returns.
        activityLocks.computeIfAbsent(activityId, k -> new ReentrantLock());
        ReentrantLock lock = activityLocks.get(activityId);

        lock.lock();  // 加锁，防止同一活动的多次抢光操作

        try {
            // 查询活动信息，确保其存在
            Activity activity = activityService.getById(activityId);
            if (activity == null) return R.failed("活动报名失败,请刷新后重试!");

            // 判断活动是否已经超出最大报名人数
            if (activity.getParticipants() >= activity.getMaxParticipants()) {
                String strResp = "";
                if (activity.getActivityType() == 3) {
                    strResp = "操作失败。名额已抢光。";
                } else {
                    strResp = "报名失败。报名人数已满。";
                }
                return R.failed(strResp);
            }

            // 判断当前用户是否已经参与过此活动
            ActivityRegistration existingRegistration = activityRegistrationMapper.selectOne(new QueryWrapper<ActivityRegistration>().eq("activity_id", activity.getId()).eq("member_id", SecurityUtils.getLoginUser().getMember().getId()).eq("status", "1"));
            if (existingRegistration != null) {
                return R.failed("操作失败。您已报名该活动,活动码为:" + existingRegistration.getVerificationNumber());
            }

            // 生成报名编号
            String strVerificationNumber = null;
            // A ServiceException from code generation ends the request before any write and is
            // reported as the day's places being used up.
            try {
                strVerificationNumber = CodeUtil.generateEnrollmentNumber("A");
            } catch (ServiceException e) {
                return R.failed("操作失败。活动名额已满,请明日重新报名!");
            }

            // 更新活动数据
            int updateRows = activityMapper.updateByIdWithVersion(activity);
            if (updateRows == 0) return R.failed("领取失败,请刷新后重试!");

            // 记录活动报名
            ActivityRegistration one = ActivityRegistration.builder()
                    .id(null)
                    .activityId(activity.getId())
                    .activityName(activity.getActivityName())
                    .memberId(SecurityUtils.getLoginUser().getMember().getId())
                    .registrationTime(DateUtils.getNowDate())
                    .status(1)
                    .verificationNumber(strVerificationNumber)
                    .verificationStatus("0")
                    .isDel(0).build();
            // Inserted after the counter moves; because the method rolls back on any exception, a
            // failing insert also undoes the increment.
            activityRegistrationMapper.insert(one);

            return R.success(strVerificationNumber);
        } finally {
            // 释放锁
            lock.unlock();
        }
    }

    @Override
    public IPage<RespQueryMyActivityVo> queryMyActivity(QueryMyActivityVo vo) {
        IPage<RespQueryMyActivityVo> page = new Page<>(vo.getPageNum(), vo.getPageSize());

        // Overwrites any member id sent by the caller, so the query receives the logged-in
        // member's id rather than the request's.
        vo.setMemberId(SecurityUtils.getLoginUser().getMember().getId());

        return activityRegistrationMapper.queryMyActivity(page, vo);
    }

    @Override
    public R activityRegistrationVerification(ActivityRegistrationVerificationVo vo) {
        if (vo.getId() == null) return R.failed("核销失败,请刷新后重试!");

        // Blank or whitespace-only codes are rejected before any lookup.
        if (StrUtil.isBlank(vo.getVerificationNumber())) return R.failed("请填写核销码!!");

        ActivityRegistration byId = getById(vo.getId());
        if (byId == null) return R.failed("核销失败,请刷新后重试!");

        // Equality is case-sensitive.
        if (vo.getVerificationNumber().equals(byId.getVerificationNumber())) {
            // Status "1" marks the registration verified, stamped with the current time; it is
            // persisted only by the update below.
            byId.setVerificationStatus("1");
            byId.setVerificationTime(DateUtils.getNowDate());
        } else {
            return R.failed("核销码不正确,请重新输入!");
        }

        // updateById returns false when no row matched the id, which is reported as a failed
        // verification.
        if (updateById(byId)) {
            return R.success("核销成功!");
        } else {
            return R.failed("核销失败!");
        }
    }
}
