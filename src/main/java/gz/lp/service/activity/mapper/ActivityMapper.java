/*
 * Database access for activity rows: MyBatis-Plus BaseMapper supplies the generic CRUD, the
 * declared methods are bound to MyBatis statements by name, and updateByIdWithVersion adds one
 * participant behind a version check.
 */
package gz.lp.service.activity.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import gz.lp.service.activity.domain.Activity;
import gz.lp.system.api.domain.QueryListVo;
import gz.lp.system.api.model.RespQueryListVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * 活动表 Mapper 接口
 * </p>
 */
@Mapper
public interface ActivityMapper extends BaseMapper<Activity> {
    public Activity selectActivityById(Integer id);

    public List<Activity> selectActivityList(Activity activity);

    public int insertActivity(Activity activity);

    public int updateActivity(Activity activity);

    public int deleteActivityById(Long id);

    public int deleteActivityByIds(Long[] ids);

    public IPage<RespQueryListVo> queryActivity(IPage<RespQueryListVo> page, @Param("vo") QueryListVo activityListVO);

    /**
     * Matches only while the stored version equals the passed one. For example, version 5 is read
     * but another writer has already moved the row to 6, so 0 rows update and the caller must
     * treat the attempt as lost.
     */
    @Update("UPDATE activity SET participants = participants + 1, version = version + 1 WHERE id = #{id} AND version = #{version}")
    int updateByIdWithVersion(Activity activity);
}
