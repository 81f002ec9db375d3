/*
 * A stand-in for the product's server (which can't be had): the home page's dealer list, counts,
 * order charts and the app update check. JSON names are the field names of the app's entities
 * (BasePagingEntity, HomeListEntity, HomeCountEntity, HomeOrderEntity, HomeOrderItemEntity,
 * UpdateEntity).
 */
package stubserver;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class HomeEndpoints {
    /** Periods of one chart page. */
    static final int CHART_PAGE = 10;

    private final StubServer server;
    private final ServerState state;

    HomeEndpoints(StubServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register(Map<String, StubServer.Endpoint> routes) {
        routes.put("index/searchDistribution", this::searchDealers);
        routes.put("index/distributorData", this::counts);
        routes.put("index/findOrderData", this::orderData);
        routes.put("software/getInfo", this::newestVersion);
    }

    /** One dealer list row (HomeListEntity). */
    Map<String, Object> dealerRow(Account account) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("memberCode", account.memberCode);
        row.put("name", account.name);
        row.put("memberCount", String.valueOf(state.membersOf(account).size()));
        row.put("subMemberCount", String.valueOf(state.children(account).size()));
        row.put("status", account.activationStatus);
        row.put("freeze", account.freeze);
        row.put("imgUrl", server.url(account.headImg));
        return row;
    }

    /** The dealers directly under memberCode (or the user), matching keyword when given; paged. */
    Object searchDealers(ApiRequest request) {
        Account target = request.target();
        String keyword = request.param("keyword") == null ? "" : request.param("keyword").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account account : state.children(target)) {
            if (keyword.isEmpty() || matches(account, keyword)) {
                rows.add(dealerRow(account));
            }
        }
        return StubServer.page(request, rows);
    }

    private static boolean matches(Account account, String keyword) {
        for (String text : new String[]{account.name, account.storeName, account.loginName, account.memberMobile, account.bindMobile}) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * HomeCountEntity of memberCode (or the user): its dealers, dealers waiting for review, bound
     * members and orders (its own and those below it). A read flag is 0 while there is a member
     * bound, or an order made, after the account last opened that list.
     */
    Object counts(ApiRequest request) {
        Account target = request.target();
        List<Account> dealers = state.children(target);
        int waiting = 0;
        for (Account dealer : dealers) {
            if (dealer.activationStatus == 2) {
                waiting++;
            }
        }
        List<Member> members = state.membersOf(target);
        List<Order> orders = state.ordersOf(target, 0);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("distributorCount", String.valueOf(dealers.size()));
        entity.put("waitAuditCount", String.valueOf(waiting));
        entity.put("memberCount", String.valueOf(members.size()));
        entity.put("orderCount", String.valueOf(orders.size()));
        entity.put("memberIsRead", memberIsRead(target, members));
        entity.put("orderIsRead", orderIsRead(target, orders));
        return entity;
    }

    static int memberIsRead(Account account, List<Member> members) {
        for (Member member : members) {
            if (member.bindTime > account.memberReadTime) {
                return 0;
            }
        }
        return 1;
    }

    static int orderIsRead(Account account, List<Order> orders) {
        for (Order order : orders) {
            if (order.createTime > account.orderReadTime) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * HomeOrderEntity: order and invalid (refunded) order counts of memberCode (or the user) per
     * day, Monday-first week, month or year (dateType 0..3), sortType 0 all, 1 direct, 2 indirect
     * (see ServerState.ordersOf). Up to 10 periods, oldest first, ending with the current period
     * or, with beforeDate (epoch ms), with the period before the one holding it; none before the
     * period of the first order on the server. maxOrderCount is the largest count of any period.
     */
    Object orderData(ApiRequest request) {
        Account target = request.target();
        int dateType = request.intParam("dateType", 0);
        int sortType = request.intParam("sortType", 0);
        if (dateType < 0 || dateType > 3) {
            throw UserEndpoints.failure("Unknown date type");
        }
        if (sortType < 0 || sortType > 2) {
            throw UserEndpoints.failure("Unknown sort type");
        }
        String beforeDate = request.param("beforeDate");
        ZoneId zone = ZoneId.systemDefault();
        Map<LocalDate, long[]> counts = new HashMap<>();
        long maxCount = 0;
        for (Order order : state.ordersOf(target, sortType)) {
            long[] count = counts.computeIfAbsent(periodStart(dateOf(order.createTime, zone), dateType), key -> new long[2]);
            count[0]++;
            if (order.status == 3) {
                count[1]++;
            }
            maxCount = Math.max(maxCount, count[0]);
        }
        LocalDate first = periodStart(LocalDate.now(zone), dateType);
        for (Order order : state.orders()) {
            LocalDate start = periodStart(dateOf(order.createTime, zone), dateType);
            if (start.isBefore(first)) {
                first = start;
            }
        }
        LocalDate period = periodStart(LocalDate.now(zone), dateType);
        if (beforeDate != null && !beforeDate.trim().isEmpty() && !beforeDate.trim().equals("0")) {
            try {
                period = plus(periodStart(dateOf(Long.parseLong(beforeDate.trim()), zone), dateType), dateType, -1);
            } catch (NumberFormatException e) {
                throw new StubServer.Failure(StubServer.BAD_PARAM, "Bad value of beforeDate");
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < CHART_PAGE && !period.isBefore(first); i++, period = plus(period, dateType, -1)) {
            long[] count = counts.getOrDefault(period, new long[2]);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("beginTime", period.atStartOfDay(zone).toInstant().toEpochMilli());
            item.put("endTime", plus(period, dateType, 1).atStartOfDay(zone).toInstant().toEpochMilli() - 1);
            item.put("orderCount", count[0]);
            item.put("invalidOrderCount", count[1]);
            list.add(item);
        }
        Collections.reverse(list);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("maxOrderCount", maxCount);
        entity.put("orderList", list);
        return entity;
    }

    static LocalDate dateOf(long millis, ZoneId zone) {
        return Instant.ofEpochMilli(millis).atZone(zone).toLocalDate();
    }

    /** The first day of the day, Monday-first week, month or year (0..3) holding the date. */
    static LocalDate periodStart(LocalDate date, int dateType) {
        switch (dateType) {
            case 1:
                return date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case 2:
                return date.withDayOfMonth(1);
            case 3:
                return date.withDayOfYear(1);
            default:
                return date;
        }
    }

    static LocalDate plus(LocalDate start, int dateType, int periods) {
        switch (dateType) {
            case 1:
                return start.plusWeeks(periods);
            case 2:
                return start.plusMonths(periods);
            case 3:
                return start.plusYears(periods);
            default:
                return start.plusDays(periods);
        }
    }

    /** UpdateEntity of the newest version for the type (e.g. android), with its package URL. */
    Object newestVersion(ApiRequest request) {
        String type = request.require("type", "Missing app type");
        ServerState.AppVersion newest = null;
        for (ServerState.AppVersion version : state.versions) {
            if (version.type.equals(type) && (newest == null || version.versionNumber > newest.versionNumber)) {
                newest = version;
            }
        }
        if (newest == null) {
            throw UserEndpoints.failure("No version of the app for " + type);
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("versionNumber", newest.versionNumber);
        entity.put("version", newest.version);
        entity.put("desc", newest.desc);
        entity.put("force", newest.force);
        entity.put("url", server.url(StubServer.FILES_PREFIX + newest.file));
        return entity;
    }
}
