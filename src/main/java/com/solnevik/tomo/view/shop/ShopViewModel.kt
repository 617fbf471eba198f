/*
 * Keeps the decoration shop's furniture and house catalogs and turns the current one into the list
 * that itemsFlow emits. loadShopList, loadDecorationCatalog and loadHouseCatalog go through
 * loadFurnitureList or loadHouseList. Those fetch under one Mutex per catalog, cache a successful
 * bean, and drop responses that arrive after reset has raised generation. applyFurnitureBean and
 * applyCurrentBean rebuild items from a cached bean and bump version. publishItems then packs rows
 * with packBySpan, reusing cachedItems while lastVersion matches, and merges selectedIds before
 * applying typeFilter.
 */
package com.solnevik.tomo.view.shop

import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.toast as showToast
import com.mc.fastkit.ext.toast as showToastRes
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseViewModel
import com.solnevik.tomo.bean.FurnitureHouseItem
import com.solnevik.tomo.bean.FurnitureHouseListBean
import com.solnevik.tomo.bean.FurnitureItem
import com.solnevik.tomo.bean.FurnitureListBean
import com.solnevik.tomo.bean.FurnitureTypes
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.app

/**
 * 装饰商店的 ViewModel：持有商店目录 [items]、身份 [isOwned] 与所属分类，
 * 家具列表的装载（[loadShopList]、目录/房型整体装载 [loadDecorationCatalog] /
 * [loadHouseCatalog]）、类型过滤、按空间装箱、选中态合成（[updateSelectedIds]）。
 * 对外以 [itemsFlow] / [typesFlow] 发布。
 */
class ShopViewModel : BaseViewModel() {
    /** 目录版本号：每次重建 [items] 时递增，[publishItems] 据此判断是否需要重新装箱。 */
    var version = 0
        /**
         * Only this class changes version. It grows by one in applyCurrentBean and
         * applyFurnitureBean, and reset leaves it as it is.
         */
        private set

    /**
     * Packed output of packBySpan for items, before selection and filtering are applied;
     * publishItems reuses it only while lastVersion equals version.
     */
    private var cachedItems: List<FurnitureItem>? = null
    /**
     * Successful owned and unowned responses, written by loadFurnitureList and rewritten by
     * removeFurniture; null means not loaded yet or cleared by reset.
     */
    private var ownedBean: FurnitureListBean? = null
    private var unownedBean: FurnitureListBean? = null
    /**
     * Cached house catalog, filled by loadHouseList and rewritten by markHouseSelected.
     */
    private var houseBean: FurnitureHouseListBean? = null

    /** 代次计数：每次 [reset] 递增。装载挂起前记下当前代次，返回后若代次已变，
     *  即视为该响应已过期、结果丢弃。 */
    private var generation = 0

    /** 当前生效的类型过滤 id（0＝全部）。由 [setTypeFilter] 写入，
     *  [publishItems] 在装箱与合成选中态之后据此过滤。 */
    private var typeFilter = 0

    /** 当前分类的目录（已标记拥有态，未装箱、未过滤）。 */
    private var items: List<FurnitureItem> = emptyList()

    /** [cachedItems] 对应的 [version]；-1 表示无缓存。 */
    private var lastVersion = -1


    // —— 并发防护：拥有/未拥有家具目录与房型目录各持一把锁，同一目录同一时刻只允许一个请求在途；
    // 排队者拿到锁后命中缓存即直接复用结果（强制刷新除外），跨目录并发时各走各的锁不互相阻塞。
    private val ownedMutex = Mutex()
    private val unownedMutex = Mutex()
    private val houseMutex = Mutex()

    /** 当前展示的目录身份（拥有/未拥有）。 */
    private var isOwned = true

    /**
     * Ids marked selected on each published item; they also decide which owned items
     * sortSelectedFirst moves forward.
     */
    private var selectedIds: Set<Long> = emptySet()

    /** 发布给 UI 的商品列表（已装箱、合成选中态并过滤）。 */
    private val _itemsFlow = MutableStateFlow<List<FurnitureItem>>(emptyList())

    /** 当前分类用的商品目录。永远发射已过滤、混排、合成选中态的列表。 */
    val itemsFlow: StateFlow<List<FurnitureItem>> = _itemsFlow.asStateFlow()

    /** 家具分类列表（首项为「全部」）。replay=1，应用的目录带分类时发射。 */
    private val _typesFlow = MutableSharedFlow<List<FurnitureTypes>>(replay = 1)

    fun updateSelectedIds(ids: Collection<Long>) {
        selectedIds = ids.toSet()
        // If nothing has been packed yet, or the pack was empty, the ids are only stored, and the
        // next publishItems applies them.
        if (cachedItems.isNullOrEmpty()) return
        // 拥有页：清空装箱缓存后重新发布；
        // 未拥有页：复用装箱缓存，只刷新选中态
        if (isOwned) {
            // Nulling the cache makes publishItems repack items even though version is unchanged.
            cachedItems = null
            publishItems()
        } else {
            publishItems()
        }
    }

    /**
     * 发布：缓存版本过期时对 [items] 重新装箱并缓存，随后按 [selectedIds] 合成选中态，
     * 再应用 [typeFilter]（0＝全部，不过滤）。
     */
    private fun publishItems() {
        // The cache is used only when it exists and was built for the current version; otherwise
        // items is packed again and stored with that version.
        val packed = cachedItems
            ?.takeIf { version == lastVersion }
            ?: packBySpan(items).also {
                cachedItems = it
                lastVersion = version
            }
        // 每次发布都用 copy 让 selected 反映 selectedIds，缓存命中时也能刷出新选中态
        val selectedView = packed.map { it.copy(selected = selectedIds.contains(it.id)) }
        // The filter runs after packing, so the emitted items keep their positions from the full
        // pack. Example: with typeFilter 3, only items whose typeId is 3 are emitted.
        val view = if (typeFilter == 0) selectedView else selectedView.filter { it.typeId == typeFilter }
        _itemsFlow.value = view
    }

    /**
     * Looks up by the argument, not by the current isOwned field.
     */
    private fun getBeanFor(isOwned: Boolean): FurnitureListBean? {
        return if (isOwned) ownedBean else unownedBean
    }

    /** 切换类型过滤：写入 [typeFilter] 后重新发布。 */
    fun setTypeFilter(type: Int) {
        typeFilter = type
        publishItems()
    }

    /**
     * The owned list comes first, so when an id is in both lists the owned entry is kept. A
     * missing bean counts as an empty list.
     */
    fun mergeItems(): List<FurnitureItem> {
        // 拥有与未拥有目录合并，按 id 去重（保留先出现者）
        return ((ownedBean?.list ?: emptyList()) + (unownedBean?.list ?: emptyList()))
            .distinctBy { it.id }
    }

    /**
     * A new collector immediately gets the last category list emitted by applyFurnitureBean.
     */
    val typesFlow: SharedFlow<List<FurnitureTypes>> = _typesFlow

    /**
     * 一次性装载装饰商店所需的三套目录：拥有家具、未拥有家具、房型。
     *
     * 三者并行、任一失败返回 null。
     * 走各自缓存 + 并发锁，重复调用不重复请求，无需调用方自己并发管控。
     */
    suspend fun loadDecorationCatalog(): CatalogLoadState? = coroutineScope {
        // The three loads run at once and hold different locks, so they don't wait on each other.
        // Toasts are off here.
        val owned = async { loadFurnitureList(isOwned = true, toast = false) }
        val unowned = async { loadFurnitureList(isOwned = false, toast = false) }
        val houses = async { loadHouseList(toast = false) }
        // Results are awaited in the order owned, unowned, houses, and the first null makes the
        // call return null. coroutineScope still waits for the other loads, which may still fill
        // their caches. A bean with a null list gives an empty list.
        CatalogLoadState(
            ownedFurniture = (owned.await() ?: return@coroutineScope null).list ?: emptyList(),
            unownedFurniture = (unowned.await() ?: return@coroutineScope null).list ?: emptyList(),
            houses = (houses.await() ?: return@coroutineScope null).list ?: emptyList()
        )
    }

    /**
     * 拉取指定身份下的家具列表（拥有/未拥有，走各自缓存 + 并发锁），原始结果由调用方自行使用。
     */
    private suspend fun loadFurnitureList(
        isOwned: Boolean,
        toast: Boolean,
        forceRefresh: Boolean = false
    ): FurnitureListBean? {
        val mutex = if (isOwned) ownedMutex else unownedMutex
        return mutex.withLock {
            // The cache check is inside the lock, so a caller queued behind a request gets the
            // bean that request just cached instead of fetching again.
            if (!forceRefresh) getBeanFor(isOwned)?.let { return@withLock it }
            // Read before suspending on the IO call; a reset during the call changes generation.
            val gen = generation
            val resp: ApiResponse<FurnitureListBean> = try {
                val result = withContext(Dispatchers.IO) {
                    DataStore.apiService.fetchFurnitureList(isOwned)
                }
                // 业务失败且非静默错误：提示服务端消息
                if (!result.isSuccess() && !HttpExceptionHandler.apiHandle(result) && toast) {
                    result.msg.takeUnless { it.isNullOrEmpty() }?.let { showToast(it) }
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // The generic network string is shown only when toast is true and throwableHandle
                // returns false.
                if (!HttpExceptionHandler.throwableHandle(e) && toast) {
                    showToastRes(R.string.tips_net_err)
                }
                // The exception becomes a response value, so the success check below covers both
                // paths.
                ApiException.build(e).toResponse()
            }
            // 代次已变：响应过期，丢弃、不写缓存也不发布
            if (gen != generation) return@withLock null
            // Only a successful response with non-null data is cached and returned. Anything else
            // returns null and leaves the earlier cache in place. This method never publishes;
            // callers do that.
            resp.takeIf { it.isSuccess() }?.data?.also { bean ->
                // 分别更新各自缓存，不合并成一套
                if (isOwned) ownedBean = bean else unownedBean = bean
            }
        }
    }

    /** 房型目录列表：取 [loadHouseList] 的结果（不弹提示），装载失败返回 null。 */
    suspend fun loadHouseCatalog(): List<FurnitureHouseItem>? {
        // Null from loadHouseList means a failed or stale load. A null list in a good response
        // becomes an empty list.
        val bean = loadHouseList(toast = false) ?: return null
        return bean.list ?: emptyList()
    }

    /** 房型目录的 suspend 数据源（无类型过滤，返回 [FurnitureHouseListBean]）。
     *  走 [houseBean] 缓存 + [houseMutex] 并发锁；房型列表不像家具区分身份，只有一套目录。 */
    private suspend fun loadHouseList(toast: Boolean): FurnitureHouseListBean? {
        return houseMutex.withLock {
            // There is no forceRefresh here; once houseBean is set, only reset clears it.
            houseBean?.let { return@withLock it }
            val gen = generation
            val resp: ApiResponse<FurnitureHouseListBean> = try {
                val result = withContext(Dispatchers.IO) {
                    DataStore.apiService.getFurnitureHouseList()
                }
                // 业务失败且非静默错误：提示服务端消息
                if (!result.isSuccess() && !HttpExceptionHandler.apiHandle(result) && toast) {
                    result.msg.takeUnless { it.isNullOrEmpty() }?.let { showToast(it) }
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e) && toast) {
                    showToastRes(R.string.tips_net_err)
                }
                ApiException.build(e).toResponse()
            }
            // 代次已变：响应过期，丢弃、不写缓存也不发布
            if (gen != generation) return@withLock null
            // Same rule as for furniture: only successful data is cached, and the result is null
            // when reset ran during the request.
            resp.takeIf { it.isSuccess() }?.data?.also { houseBean = it }
        }
    }

    /**
     * Shows one side of the furniture catalog, from cache when possible and otherwise fetched with
     * toasts. onResult gets true when a bean was applied, and false when the load failed or its
     * response was stale.
     */
    fun loadShopList(
        isOwned: Boolean,
        forceRefresh: Boolean = false,
        showLoading: Boolean = true,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            // 非强制刷新且本地有缓存：直接应用已有数据，无需进 loading；
            // 强制刷新才绕过缓存重新拉取。
            val cached = if (forceRefresh) null else getBeanFor(isOwned)
            // The cache path applies the bean and reports without touching the loading indicator.
            if (cached != null) {
                applyFurnitureBean(isOwned, cached)
                onResult?.invoke(true)
                return@launch
            }
            if (showLoading) showLoading()
            // loadFurnitureList checks the cache again under the lock, in case a request already
            // in flight fills it.
            val bean = loadFurnitureList(isOwned, toast = true, forceRefresh)
            if (bean == null) {
                onResult?.invoke(false)
            } else {
                applyFurnitureBean(isOwned, bean)
                onResult?.invoke(true)
            }
            if (showLoading) hideLoading()
        }
    }

    /**
     * Moves the given ids from the unowned catalog into the owned one locally, then rebuilds the
     * visible list for the current side. An empty id set changes nothing.
     */
    fun removeFurniture(
        furnitureIds: Collection<Long>,
    ) {
        val removeIds = furnitureIds.toSet()
        if (removeIds.isEmpty()) return
        // Collected before unownedBean is rewritten below, since those items are gone afterwards.
        val movedItems = unownedBean?.list.orEmpty().filter { it.id in removeIds }
        // Runs only when ownedBean is loaded; otherwise the moved items are just removed from the
        // unowned list. Entries that repeat an id are dropped, keeping the owned one, and owned
        // types fall back to unowned types.
        ownedBean?.let { ownedBean ->
            val mergedOwned = ownedBean.list.orEmpty() + movedItems
            this.ownedBean = FurnitureListBean(
                list = mergedOwned.distinctBy { it.id },
                types = ownedBean.types ?: unownedBean?.types
            )
        }
        unownedBean = unownedBean?.copy(list = unownedBean?.list.orEmpty().filterNot { it.id in removeIds })
        // The rebuild follows isOwned, so whichever page is current shows the change.
        applyCurrentBean()
    }

    /** 房型列表的选中回写：把 houseBean.list 里 id 命中的那条置 selected=true（其余的不动）。
     *  用 map{copy} 生成新 Bean，而非原地修改 item。 */
    fun markHouseSelected(id: Int) {
        // A null houseBean stays null; a matching item is replaced by a copy inside a new bean.
        houseBean = houseBean?.let { bean ->
            val newList = bean.list.orEmpty().map { item ->
                if (item.id == id) item.copy(selected = true) else item
            }
            bean.copy(list = newList)
        }
    }

    //——— 数组纯函数 util

    fun packBySpan(
        list: List<FurnitureItem>,
        span: Int = 4
    ): List<FurnitureItem> {
        // Works on a copy, so the caller's list is not changed.
        val pool = list.toMutableList()
        val result = mutableListOf<FurnitureItem>()
        while (pool.isNotEmpty()) {
            // Each outer pass fills one row of width span. Example with span 4 and sizes 2,3,2,1:
            // row one takes the 2, skips the 3 because only 2 is left, then takes the next 2; row
            // two takes 3 then 1; the result is 2,2,3,1.
            var spanLeft = span
            // 每轮从队头取第一个能放进当前 span 的元素
            while (pool.isNotEmpty()) {
                val head = pool.first()
                if (head.spanSize() <= spanLeft) {
                    result.add(head)
                    spanLeft -= head.spanSize()
                    pool.removeAt(0)
                    if (spanLeft == 0) break
                } else {
                    // 队头放不下，找后面第一个能放的
                    val idx = pool.indexOfFirst { it.spanSize() <= spanLeft }
                    // No remaining item fits the space left, so the row ends short and the next
                    // pass starts a new row.
                    if (idx == -1) break
                    val item = pool.removeAt(idx)
                    result.add(item)
                    spanLeft -= item.spanSize()
                    if (spanLeft == 0) break
                }
            }
        }
        return result
    }

    /** [loadDecorationCatalog] 的装载结果。 */
    data class CatalogLoadState(
        val ownedFurniture: List<FurnitureItem>,
        val unownedFurniture: List<FurnitureItem>,
        val houses: List<FurnitureHouseItem>
    )

    /** 按当前身份重建 [items]：递增 [version]、标记拥有态，然后重新发布。 */
    private fun applyCurrentBean() {
        val bean = getBeanFor(isOwned) ?: return
        /**
         * The new version makes publishItems repack instead of reusing cachedItems.
         */
        version++
        items = bean.list.orEmpty().map { item -> item.copy(owned = isOwned) }
        publishItems()
    }

    /** 清空全部缓存与状态：代次递增使在途装载的结果作废，
     *  同时丢弃目录、选中态与类型过滤。 */
    fun reset() {
        // Loads that captured the old value return null and write no cache.
        generation++  // 使所有在途请求的响应过期
        ownedBean = null
        unownedBean = null
        houseBean = null
        selectedIds = emptySet()
        items = emptyList()

        // 清装箱缓存，下次发布时重新装箱；此处不递增 version
        cachedItems = null
        // -1 never matches version, which starts at 0 and only increases. reset does not publish,
        // so itemsFlow and the replayed types keep their last values until the next apply.
        lastVersion = -1
        // 类型过滤与身份复位
        typeFilter = 0
        this.isOwned = true
    }

    /**
     * 应用已拉取的家具目录：切换身份并复位类型过滤，重建 [items]（拥有页已选项置前），
     * 递增 [version] 后发布，最后发射分类列表。
     */
    private suspend fun applyFurnitureBean(isOwned: Boolean, bean: FurnitureListBean) {
        // Switching sides resets typeFilter, so a filter chosen for the other catalog is not
        // carried over.
        this.isOwned = isOwned
        // 切分类时复位类型过滤
        typeFilter = 0
        // The owned flag of every item is set from the side it came from; a null list gives empty
        // items.
        items = bean.list?.map { item -> item.copy(owned = isOwned) }.orEmpty()
        // 仅拥有页将已选项排在前面
        if (isOwned)items = sortSelectedFirst(items)
        // Bumped after items is rebuilt, so publishItems repacks.
        version++
        publishItems()
        // 分类列表首项为「全部」(id 0)
        bean.types?.let {
            val types = buildList {
                // The first entry has id 0, which typeFilter treats as no filter.
                add(FurnitureTypes(0, app.getString(R.string.all)))
                addAll(it)
            }
            // Not reached when bean.types is null, so the earlier category list stays replayed.
            _typesFlow.emit(types)
        }

    }

    /** 稳定排序：已选项置前，保留服务端给的原序（未选项段不动）。 */
    private fun sortSelectedFirst(list: List<FurnitureItem>): List<FurnitureItem> {
        // With no selection there is nothing to move, so the list is returned unchanged.
        if (selectedIds.isEmpty()) return list
        // compareValues(false, true) is negative, so a selected a sorts before an unselected b.
        // sortedWith is stable, so server order is kept within each group.
        return list.sortedWith { a, b ->
            compareValues(selectedIds.contains(b.id), selectedIds.contains(a.id))
        }
    }

}
